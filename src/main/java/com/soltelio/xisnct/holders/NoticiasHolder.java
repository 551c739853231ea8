package com.soltelio.xisnct.holders;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltelio.xisnct.R;
import com.soltelio.xisnct.adapters.NoticiasAdapter;
import com.soltelio.xisnct.aplicacao.TypefaceCustomizada;
import com.soltelio.xisnct.dominio.Noticia;

/**
 * Classe responsável por realizar o binding da view com o conteúdo dos itens da RecyclerView
 *
 */

public class NoticiasHolder extends RecyclerView.ViewHolder {

    private TextView tituloTV;
    private TextView corpoTV;
    private TextView dadosTV;
    private SimpleDraweeView imagemSDV;

    /**
     * Construtor da classe
     * @param itemView - view definida no adapter
     * @param tipo - indica o tipo da notícia (com figura ou não)
     * @param context - context onde a view está contida
     */

    public NoticiasHolder(View itemView, int tipo, Context context) {
        // The tipo given here decides whether the image view is looked up at all.
        super(itemView);
        tituloTV = (TextView) itemView.findViewById(R.id.tituloTV);
        corpoTV = (TextView) itemView.findViewById(R.id.corpoTV);
        dadosTV = (TextView) itemView.findViewById(R.id.dadosTV);

        TypefaceCustomizada typefaceCustomizada = new TypefaceCustomizada(context);

        tituloTV.setTypeface(typefaceCustomizada.cooperHewittMedium());
        corpoTV.setTypeface(typefaceCustomizada.cooperHewittLight());
        dadosTV.setTypeface(typefaceCustomizada.cooperHewittMedium());

        // For type 3 imagemSDV stays null, so a holder built with type 3 has no image to bind.
        if (tipo != 3) {
            imagemSDV = (SimpleDraweeView) itemView.findViewById(R.id.imagemSDV);
        }
    }

    /**
     * Método utilizado para associar a view com os dados do objeto notícia
     * @param noticia - objeto contendo os dados a serem exibidos
     * @param noticiaOnItemClickListener - listener para indicar se algum item foi clicado
     */
    public void associar(final Noticia noticia, final NoticiasAdapter.NoticiaOnItemClickListener noticiaOnItemClickListener) {
        String dados = "Publicado em " + noticia.getDataHora() + "\nPor " + noticia.getFuncao() + " " + noticia.getAutor();
        tituloTV.setText(noticia.getTitulo());
        corpoTV.setText(noticia.getCorpo());
        dadosTV.setText(dados);
        // This checks the news item's own type, not the type given to the constructor. The adapter
        // must therefore build each holder with the same type as the item it binds, or imagemSDV
        // is null here.
        if (noticia.getTipo() != 3) imagemSDV.setImageURI(Uri.parse(noticia.getImagem()));
        // The listener is replaced on every bind, so a recycled view reports the news item it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticiaOnItemClickListener.noticiaOnItemClick(noticia);
            }
        });
    }

}
