package com.soltelio.xisnct.holders;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltelio.xisnct.R;
import com.soltelio.xisnct.aplicacao.TypefaceCustomizada;
import com.soltelio.xisnct.dominio.Parceiro;

/**
 * Classe responsável por realizar o binding da view com o conteúdo dos itens da RecyclerView
 *
 */

public class ParceirosHolder extends RecyclerView.ViewHolder {

    private Context context;
    private SimpleDraweeView imagemParceiroSDV;
    private TextView nomeParceiroTV;
    private TextView descricaoParceiroTV;

    /**
     * Construtor da classe
     * @param itemView - view definida no adapter
     * @param context - context onde a RecyclerView está contida
     */

    public ParceirosHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        imagemParceiroSDV = (SimpleDraweeView) itemView.findViewById(R.id.imagemParceiroSDV);
        nomeParceiroTV = (TextView) itemView.findViewById(R.id.nomeParceiroTV);
        descricaoParceiroTV = (TextView) itemView.findViewById(R.id.descricaoParceiroTV);

        // Typefaces are set once per holder rather than on every bind.
        TypefaceCustomizada typefaceCustomizada = new TypefaceCustomizada(context);
        nomeParceiroTV.setTypeface(typefaceCustomizada.cooperHewittMedium());
        descricaoParceiroTV.setTypeface(typefaceCustomizada.cooperHewittLight());
    }

    /**
     * Método utilizado para associar a view com os dados do objeto parceiro
     * @param parceiro - objeto contendo os dados a serem exibidos
     */

    public void associar(Parceiro parceiro) {
        // The partner's image string is parsed as a URI on every bind, so each recycled view
        // switches to the current partner's image.
        imagemParceiroSDV.setImageURI(Uri.parse(parceiro.getImagem()));
        nomeParceiroTV.setText(parceiro.getNome());
        descricaoParceiroTV.setText(parceiro.getDescricao());
    }

}
