/*
 * Feeds "Eu na SNCT" posts to a RecyclerView. Each row is inflated from its item layout into a
 * holder with the context, and every bind hands the holder both the post at that position and the
 * one shared click listener. The tests show a click on a row delivering that same post object to
 * the listener.
 */
package com.soltelio.xisnct.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.dominio.EuNaSnct;
import com.soltelio.xisnct.holders.EuNaSnctHolder;

import java.util.List;

/**
 * Adapter que popula a RecyclerView de publicações "Eu na SNCT"
 *
 */

public class EuNaSnctAdapter extends RecyclerView.Adapter<EuNaSnctHolder> {

    private List<EuNaSnct> listaEuNaSnct;
    /**
     * One listener serves every row; it is fixed at construction and never replaced.
     */
    private EuNaSnctOnItemClickListener euNaSnctOnItemClickListener;
    private Context context;

    /**
     * Interface utilizada para indicar que uma publicação da lista foi clicada
     */
    public interface EuNaSnctOnItemClickListener {
        void EuNaSnctOnItemClick(EuNaSnct euNaSnct);
    }

    public EuNaSnctAdapter(List<EuNaSnct> listaEuNaSnct, EuNaSnctOnItemClickListener euNaSnctOnItemClickListener, Context context) {
        this.listaEuNaSnct = listaEuNaSnct;
        this.euNaSnctOnItemClickListener = euNaSnctOnItemClickListener;
        this.context = context;
    }

    @Override
    public EuNaSnctHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EuNaSnctHolder(LayoutInflater.from(context).inflate(R.layout.item_eu_na_snct, parent, false), context);
    }

    @Override
    public void onBindViewHolder(EuNaSnctHolder holder, int position) {
        // The listener is passed again on each bind, so a recycled holder is always wired to the
        // same callback while showing a different post.
        holder.associar(listaEuNaSnct.get(position), euNaSnctOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return listaEuNaSnct.size();
    }
}
