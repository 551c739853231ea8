/*
 * Feeds partners to a RecyclerView, one row per partner, inflating the partner item layout into a
 * holder with the context and binding by position. Unlike the other simple adapters it can swap
 * its whole list through atualizarLista, after which rows are counted and bound from the new list.
 */
package com.soltelio.xisnct.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.dominio.Parceiro;
import com.soltelio.xisnct.holders.ParceirosHolder;

import java.util.List;

/**
 * Adapter que popula a RecyclerView de parceiros
 *
 */

public class ParceirosAdapter extends RecyclerView.Adapter<ParceirosHolder> {

    private List<Parceiro> listaParceiros;
    private Context context;

    public ParceirosAdapter(List<Parceiro> listaParceiros, Context context) {
        this.listaParceiros = listaParceiros;
        this.context = context;
    }

    @Override
    public ParceirosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParceirosHolder(LayoutInflater.from(context).inflate(R.layout.item_parceiro, parent, false), context);
    }

    @Override
    public void onBindViewHolder(ParceirosHolder holder, int position) {
        holder.associar(listaParceiros.get(position));
    }

    @Override
    public int getItemCount() {
        return listaParceiros.size();
    }

    /**
     * Método utilizado para atualizar a lista exibida
     * @param listaParceiros - nova lista de parceiros
     */
    public void atualizarLista(List<Parceiro> listaParceiros) {
        // Only the reference is swapped; the old list is not changed or copied, and an empty list
        // simply yields zero rows.
        this.listaParceiros = listaParceiros;
        // Makes the RecyclerView recount and rebind every visible row, with no per-item animation.
        notifyDataSetChanged();
    }
}
