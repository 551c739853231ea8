/*
 * Feeds schedule slots to a RecyclerView, one row per slot. Each row is inflated from the schedule
 * item layout into a holder with the context, and binding hands it the slot, whose own activity
 * list the holder renders inside that single row.
 */
package com.soltelio.xisnct.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.dominio.Horario;
import com.soltelio.xisnct.holders.HorariosHolder;

import java.util.List;

/**
 * Adapter que popula a RecyclerView de horários
 *
 */

public class HorariosAdapter extends RecyclerView.Adapter<HorariosHolder> {

    private List<Horario> listaHorarios;
    private Context context;

    public HorariosAdapter(List<Horario> listaHorarios, Context context) {
        this.listaHorarios = listaHorarios;
        this.context = context;
    }

    @Override
    public HorariosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorariosHolder(LayoutInflater.from(context).inflate(R.layout.item_horario, parent, false), context);
    }

    @Override
    public void onBindViewHolder(HorariosHolder holder, int position) {
        // The whole slot, including its activities, goes to the holder; the adapter never looks
        // inside it.
        holder.associar(listaHorarios.get(position));
    }

    @Override
    public int getItemCount() {
        return listaHorarios.size();
    }
}
