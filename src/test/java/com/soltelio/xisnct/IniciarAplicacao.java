/*
 * Runs the real start screen under Robolectric to look at it rather than to check it. It waits
 * until both tab progress bars are gone, then for each of the two tabs switches to it, prints
 * every shown text of that tab's fragment and saves a PNG of the whole window as target/aba-1.png
 * and target/aba-2.png. Native graphics mode makes the drawing produce real pixels.
 */
package com.soltelio.xisnct;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltelio.xisnct.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Inicia a aplicação com o Robolectric como host (não é um teste: o README diz como rodá-la).
 * Espera a resposta do servidor em cada aba, imprime os textos da tela e grava target/aba-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarAplicacao {

    @Test
    public void iniciar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait gives up after about ten seconds without failing, so on a slow server the
        // output shows whatever has loaded by then.
        Esperar.ate(() -> activity.findViewById(R.id.noticiasPB).getVisibility() == View.GONE
                && activity.findViewById(R.id.parceirosPB).getVisibility() == View.GONE);
        ViewPager abasVP = (ViewPager) activity.findViewById(R.id.abasVP);
        for (int aba = 0; aba < 2; aba++) {
            abasVP.setCurrentItem(aba, false);
            Thread.sleep(1000); /* o Fresco decodifica as imagens em outras threads */
            // The real sleep above lets background decodes finish; this then advances the
            // simulated main looper so their results reach the views.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View tela = activity.getWindow().getDecorView();
            System.out.println("== Aba " + abasVP.getAdapter().getPageTitle(aba) + " ==");
            // Assumes the fragment manager lists the page fragments in tab order, so index aba
            // matches the tab just selected.
            imprimirTextos(activity.getSupportFragmentManager().getFragments().get(aba).getView());
            Bitmap imagem = Bitmap.createBitmap(tela.getWidth(), tela.getHeight(), Bitmap.Config.ARGB_8888);
            tela.draw(new Canvas(imagem)); /* o primeiro desenho inicia o fade-in das imagens */
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The second draw, one simulated second later, captures the images after their
            // fade-in.
            tela.draw(new Canvas(imagem));
            // The target directory must already exist, or opening the file throws.
            try (FileOutputStream arquivo = new FileOutputStream("target/aba-" + (aba + 1) + ".png")) {
                imagem.compress(Bitmap.CompressFormat.PNG, 100, arquivo);
            }
        }
    }

    private void imprimirTextos(View view) {
        // isShown drops texts in hidden views; a TextView that is not shown is not a ViewGroup, so
        // it is skipped entirely.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                imprimirTextos(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
