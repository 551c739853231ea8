/*
 * Feeds a list of activities to a RecyclerView. Each row is inflated from the activity item layout
 * into a holder that also keeps the context, and binding passes the activity at that position to
 * the holder's associar. The list is kept by reference, so the row count follows its current size.
 */
package com.soltelio.xisnct.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.dominio.Atividade;
import com.soltelio.xisnct.holders.AtividadesHolder;

import java.util.List;

/**
 * Adapter que popula a RecyclerView de atividades
 *
 */

public class AtividadesAdapter extends RecyclerView.Adapter<AtividadesHolder> {

    private List<Atividade> listaAtividades;
    private Context context;

    public AtividadesAdapter(List<Atividade> listaAtividades, Context context) {
        this.listaAtividades = listaAtividades;
        this.context = context;
    }

    @Override
    public AtividadesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; parent is still
        // passed so the row layout's sizes are resolved against it.
        return new AtividadesHolder(LayoutInflater.from(context).inflate(R.layout.item_atividade, parent, false), context);
    }

    @Override
    public void onBindViewHolder(AtividadesHolder holder, int position) {
        holder.associar(listaAtividades.get(position));
    }

    @Override
    public int getItemCount() {
        return listaAtividades.size();
    }
}
