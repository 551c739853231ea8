/*
 * Shows one news item built entirely from the launching intent's extras: title, body, a
 * publication line and, unless the type is 3, an image loaded from the given address. Fonts are
 * applied to the three text views before their texts are set.
 */
package com.soltelio.xisnct.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltelio.xisnct.R;
import com.soltelio.xisnct.aplicacao.TypefaceCustomizada;

/**
 * Activity que exibe uma notícia, recebida nos extras do intent
 *
 */

public class NoticiaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticia);
        // The intent must carry extras, because this bundle is used below without a null check.
        Bundle extras = getIntent().getExtras();

        TextView tituloTV = (TextView) findViewById(R.id.tituloTV);
        TextView corpoTV = (TextView) findViewById(R.id.corpoTV);
        TextView dadosTV = (TextView) findViewById(R.id.dadosTV);
        SimpleDraweeView imagemSDV = (SimpleDraweeView) findViewById(R.id.imagemSDV);

        TypefaceCustomizada typefaceCustomizada = new TypefaceCustomizada(this);
        tituloTV.setTypeface(typefaceCustomizada.cooperHewittMedium());
        corpoTV.setTypeface(typefaceCustomizada.cooperHewittLight());
        dadosTV.setTypeface(typefaceCustomizada.cooperHewittMedium());

        tituloTV.setText(extras.getString("noticiaTitulo"));
        corpoTV.setText(extras.getString("noticiaCorpo"));
        // With date D, role F and author A this reads "Publicado em D", then a new line, then "Por
        // F A"; a missing extra shows as the text null.
        dadosTV.setText("Publicado em " + extras.getString("noticiaDataHora") + "\nPor " + extras.getString("noticiaFuncao") + " " + extras.getString("noticiaAutor"));

        /* A notícia do tipo 3 não possui figura */
        if (extras.getInt("noticiaTipo") != 3) {
            // A missing type reads as 0 from getInt, so such an item still tries to load an image.
            imagemSDV.setImageURI(extras.getString("noticiaImagem"));
        } else {
            // GONE rather than INVISIBLE, so the empty image takes no space in the layout.
            imagemSDV.setVisibility(View.GONE);
        }
    }
}
