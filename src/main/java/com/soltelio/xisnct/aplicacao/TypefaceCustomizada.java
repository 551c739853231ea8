/*
 * Loads the app's Cooper Hewitt font weights from the assets "fonts" folder, one public method per
 * weight, each routed through carregar.
 */
package com.soltelio.xisnct.aplicacao;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Classe responsável por carregar as fontes da aplicação, contidas em assets/fonts
 *
 */

public class TypefaceCustomizada {

    private Context context;

    public TypefaceCustomizada(Context context) {
        this.context = context;
    }

    public Typeface cooperHewittLight() {
        return carregar("CooperHewitt-Light.otf");
    }

    public Typeface cooperHewittMedium() {
        return carregar("CooperHewitt-Medium.otf");
    }

    public Typeface cooperHewittSemiBold() {
        return carregar("CooperHewitt-Semibold.otf");
    }

    private Typeface carregar(String fonte) {
        // Every call reads the asset again and returns a new Typeface; nothing is cached between
        // calls.
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + fonte);
    }
}
