/*
 * Binds one activity to a list row. The constructor looks up the row's text views and status
 * container once and gives them custom typefaces, and associar fills them for each activity it is
 * handed. The numeric status picks both a background drawable and a label from string resources,
 * which is why the holder keeps the Context.
 */
package com.soltelio.xisnct.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.aplicacao.TypefaceCustomizada;
import com.soltelio.xisnct.dominio.Atividade;

/**
 * Classe responsável por realizar o binding da view com o conteúdo dos itens da RecyclerView
 *
 */

public class AtividadesHolder extends RecyclerView.ViewHolder {

    /**
     * Kept only so associar can read the status label from string resources.
     */
    private Context context;
    private TextView horarioTV;
    private TextView statusTV;
    private TextView descricaoTV;
    private TextView localTV;
    private TextView responsavelTV;
    /**
     * Container whose background drawable is swapped to match the activity status.
     */
    private RelativeLayout statusRV;

    /**
     * Construtor da classe
     * @param itemView - view definida no adapter
     * @param context - context onde a RecyclerView está contida
     */
    public AtividadesHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        horarioTV = (TextView) itemView.findViewById(R.id.horarioTV);
        statusTV = (TextView) itemView.findViewById(R.id.statusTV);
        descricaoTV = (TextView) itemView.findViewById(R.id.descricaoTV);
        localTV = (TextView) itemView.findViewById(R.id.localTV);
        responsavelTV = (TextView) itemView.findViewById(R.id.responsavelTV);
        statusRV = (RelativeLayout) itemView.findViewById(R.id.statusRV);

        // Typefaces are applied here, once per inflated row, rather than in associar, which runs
        // again each time the row is reused for another activity.
        TypefaceCustomizada typefaceCustomizada = new TypefaceCustomizada(context);
        horarioTV.setTypeface(typefaceCustomizada.cooperHewittSemiBold());
        statusTV.setTypeface(typefaceCustomizada.cooperHewittMedium());
        descricaoTV.setTypeface(typefaceCustomizada.cooperHewittMedium());
        localTV.setTypeface(typefaceCustomizada.cooperHewittLight());
        responsavelTV.setTypeface(typefaceCustomizada.cooperHewittLight());
    }

    /**
     * Método utilizado para associar a view com os dados do objeto atividade
     * @param atividade - objeto contendo os dados a serem exibidos
     */
    public void associar(Atividade atividade) {

        // Plain string concatenation, so a horario of 14 shows as "14 horas".
        String horario = atividade.getHorario() + " horas";
        // Starts empty so a status outside 0 to 2 shows a blank label; in that case statusRV's
        // background is left as it already was.
        String status = "";
        String local = "Local: " + atividade.getLocal();
        String responsavel = "Responsável(is): " + atividade.getResponsavel();

        // Codes 0, 1 and 2 each set a drawable and a matching singular label; any other value
        // falls through without matching a case.
        switch (atividade.getStatus()) {
            case 0:
                statusRV.setBackgroundResource(R.drawable.alerta);
                status = context.getResources().getString(R.string.pending_activity);
                break;
            case 1:
                statusRV.setBackgroundResource(R.drawable.inicio);
                status = context.getResources().getString(R.string.running_activity);
                break;
            case 2:
                statusRV.setBackgroundResource(R.drawable.fim);
                status = context.getResources().getString(R.string.finished_activity);
                break;
        }

        // Every text is set on each call so a reused row shows none of the previous activity's
        // values.
        horarioTV.setText(horario);
        statusTV.setText(status);
        descricaoTV.setText(atividade.getDescricao());
        localTV.setText(local);
        responsavelTV.setText(responsavel);
    }

}
