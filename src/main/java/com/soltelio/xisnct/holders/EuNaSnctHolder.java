package com.soltelio.xisnct.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.soltelio.xisnct.R;
import com.soltelio.xisnct.adapters.EuNaSnctAdapter;
import com.soltelio.xisnct.aplicacao.TypefaceCustomizada;
import com.soltelio.xisnct.aplicacao.WrapContentDraweeView;
import com.soltelio.xisnct.dominio.EuNaSnct;

/**
 * Classe responsável por realizar o binding da view com o conteúdo dos itens da RecyclerView
 *
 */
public class EuNaSnctHolder extends RecyclerView.ViewHolder {

    private TextView nome;
    private TextView data;
    private TextView legenda;
    private WrapContentDraweeView imagemSDV;

    /**
     * Construtor da classe
     * @param itemView - view definida no adapter
     * @param context - context onde a view está contida
     */
    public EuNaSnctHolder(View itemView, Context context) {
        super(itemView);
        nome = (TextView) itemView.findViewById(R.id.nomePost);
        data = (TextView) itemView.findViewById(R.id.dataPost);
        legenda = (TextView) itemView.findViewById(R.id.legendaPost);
        imagemSDV = (WrapContentDraweeView) itemView.findViewById(R.id.imagePost);
        // Typefaces are set once per holder. The context is only used here and is not stored.
        TypefaceCustomizada typefaceCustomizada = new TypefaceCustomizada(context);
        nome.setTypeface(typefaceCustomizada.cooperHewittSemiBold());
        data.setTypeface(typefaceCustomizada.cooperHewittLight());
        legenda.setTypeface(typefaceCustomizada.cooperHewittMedium());
    }

    /**
     * Método utilizado para associar a view com os dados do objeto eu na snct
     * @param euNaSnct - objeto contendo os dados a serem exibidos
     * @param euNaSnctOnItemClickListener - listener para indicar se algum item da lista foi clicado
     */
    public void associar(final EuNaSnct euNaSnct, final EuNaSnctAdapter.EuNaSnctOnItemClickListener euNaSnctOnItemClickListener) {
        nome.setText(euNaSnct.getNome());
        data.setText(euNaSnct.getData());
        legenda.setText(euNaSnct.getLegenda());
        // The image is reset on every bind, so a recycled view shows the current post's picture.
        imagemSDV.setImageURI(euNaSnct.getUrl());
        // The listener is replaced on every bind so that a recycled view reports the item it
        // currently shows. A null listener only fails when the item is tapped.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                euNaSnctOnItemClickListener.EuNaSnctOnItemClick(euNaSnct);
            }
        });
    }

}
