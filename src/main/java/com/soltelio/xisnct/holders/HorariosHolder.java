/*
 * Binds one time slot and all of its activities to a single list row. The constructor looks up the
 * views and applies typefaces once; associar builds a day-and-time header, joins the slot's
 * activities into one multi-line block, and turns the numeric status into a background drawable
 * and a plural label read through the stored Context.
 */
package com.soltelio.xisnct.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.aplicacao.TypefaceCustomizada;
import com.soltelio.xisnct.dominio.Horario;

/**
 * Classe responsável por realizar o binding da view com o conteúdo dos itens da RecyclerView
 *
 */

public class HorariosHolder extends RecyclerView.ViewHolder {

    /**
     * Kept only so associar can read the status label from string resources.
     */
    private Context context;
    private TextView horarioDataTV;
    private TextView horarioStatusTV;
    private TextView horarioAtividadesTV;
    private RelativeLayout horarioStatusRV;

    /**
     * Construtor da classe
     * @param itemView - view definida no adapter
     * @param context - context onde a RecyclerView está contida
     */
    public HorariosHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        horarioDataTV = (TextView) itemView.findViewById(R.id.horarioDataTV);
        horarioStatusTV = (TextView) itemView.findViewById(R.id.horarioStatusTV);
        horarioAtividadesTV = (TextView) itemView.findViewById(R.id.horarioAtividadesTV);
        horarioStatusRV = (RelativeLayout) itemView.findViewById(R.id.horarioStatusRV);

        // Typefaces are applied here, once per inflated row, rather than on every bind.
        TypefaceCustomizada typefaceCustomizada = new TypefaceCustomizada(context);
        horarioDataTV.setTypeface(typefaceCustomizada.cooperHewittSemiBold());
        horarioStatusTV.setTypeface(typefaceCustomizada.cooperHewittMedium());
        horarioAtividadesTV.setTypeface(typefaceCustomizada.cooperHewittLight());
    }

    /**
     * Método utilizado para associar a view com os dados do objeto horário
     * @param horario - objeto contendo os dados a serem exibidos
     */
    public void associar(Horario horario) {

        // Example: a dia of 20 and a horario of 14 give "Dia 20 - 14 horas".
        String horarioData = "Dia " + horario.getDia() + " - " + horario.getHorario() + " horas";
        // Starts empty so a status outside 0 to 2 shows a blank label and leaves the background
        // unchanged.
        String status = "";
        String atividades = "";

        // Each activity adds three lines (description, Local, Responsável(is)), with a blank line
        // between activities but not after the last. Example: two activities A and B give
        // "A\nLocal: X\nResponsável(is): P\n\nB\nLocal: Y\nResponsável(is): Q". An empty list
        // leaves the block empty.
        for (int i = 0; i < horario.getListaAtividades().size(); i++) {
            atividades += horario.getListaAtividades().get(i).getDescricao() + "\n" + "Local: " + horario.getListaAtividades().get(i).getLocal() + "\n" + "Responsável(is): " + horario.getListaAtividades().get(i).getResponsavel();
            if (i != horario.getListaAtividades().size() - 1) {
                atividades += "\n\n";
            }
        }

        // Same codes as a single activity, but with plural labels since they describe every
        // activity in the slot.
        switch (horario.getStatus()) {
            case 0:
                horarioStatusRV.setBackgroundResource(R.drawable.alerta);
                status = context.getResources().getString(R.string.pending_activities);
                break;
            case 1:
                horarioStatusRV.setBackgroundResource(R.drawable.inicio);
                status = context.getResources().getString(R.string.running_activities);
                break;
            case 2:
                horarioStatusRV.setBackgroundResource(R.drawable.fim);
                status = context.getResources().getString(R.string.finished_activities);
                break;
        }

        // All three texts are set on each call so a reused row keeps nothing from its previous
        // slot.
        horarioDataTV.setText(horarioData);
        horarioStatusTV.setText(status);
        horarioAtividadesTV.setText(atividades);
    }

}
