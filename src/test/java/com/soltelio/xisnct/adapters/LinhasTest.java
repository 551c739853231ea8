/*
 * Checks how the activity, schedule and "Eu na SNCT" adapters render rows, outside any activity.
 * Each adapter is put on a standalone RecyclerView that is measured and laid out at 1080 by 1920,
 * so its first row exists, and that row's texts and status backgrounds are compared with expected
 * strings and drawables. The last test checks that the application's Fresco pipeline decodes a PNG
 * read from disk.
 */
package com.soltelio.xisnct.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.soltelio.xisnct.Esperar;
import com.soltelio.xisnct.R;
import com.soltelio.xisnct.dominio.Atividade;
import com.soltelio.xisnct.dominio.EuNaSnct;
import com.soltelio.xisnct.dominio.Horario;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Linhas de atividades, horários e "Eu na SNCT", cada uma pelo seu adapter numa RecyclerView
 */
@RunWith(RobolectricTestRunner.class)
public class LinhasTest {

    /**
     * Robolectric's application instance supplies resources and inflation for every adapter.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /* Põe o adapter numa RecyclerView e devolve a view da primeira linha */
    private View primeiraLinha(RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A RecyclerView creates no rows until it is measured and laid out; EXACTLY fixes its size
        // so the first row fits.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        // Rows are laid out from the top, so child 0 is the row for position 0.
        return recyclerView.getChildAt(0);
    }

    private String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    private int cor(Drawable fundo) {
        // Compares colours rather than drawable objects, because each getDrawable call returns its
        // own instance; the cast requires a plain colour background.
        return ((ColorDrawable) fundo).getColor();
    }

    private Atividade atividade(int status) {
        Atividade atividade = new Atividade();
        atividade.setHorario("14:00");
        atividade.setStatus(status);
        atividade.setDescricao("Oficina de robótica");
        atividade.setLocal("Bloco A");
        atividade.setResponsavel("Ana e Bruno");
        return atividade;
    }

    @Test
    public void linhaDeAtividadeMostraHorarioStatusLocalEResponsavel() {
        View linha = primeiraLinha(new AtividadesAdapter(Collections.singletonList(atividade(1)), context));
        // The holder adds " horas" after the time.
        assertEquals("14:00 horas", texto(linha, R.id.horarioTV));
        // Status 1 shows the running-activity text.
        assertEquals(context.getString(R.string.running_activity), texto(linha, R.id.statusTV));
        assertEquals("Oficina de robótica", texto(linha, R.id.descricaoTV));
        // The place and the person are shown with "Local: " and "Responsável(is): " labels.
        assertEquals("Local: Bloco A", texto(linha, R.id.localTV));
        assertEquals("Responsável(is): Ana e Bruno", texto(linha, R.id.responsavelTV));
        // Status 1 also uses the colour of the inicio drawable behind the status.
        assertEquals(cor(context.getDrawable(R.drawable.inicio)), cor(linha.findViewById(R.id.statusRV).getBackground()));
    }

    @Test
    public void linhaDeHorarioMostraDiaStatusECadaAtividade() {
        Horario horario = new Horario();
        horario.setDia("18");
        horario.setHorario("14:00");
        horario.setStatus(2);
        Atividade outra = atividade(2);
        outra.setDescricao("Palestra");
        // Two activities that differ only in description, to show how they are joined.
        horario.setListaAtividades(Arrays.asList(atividade(2), outra));

        View linha = primeiraLinha(new HorariosAdapter(Collections.singletonList(horario), context));
        // Day 18 and time 14:00 become "Dia 18 - 14:00 horas".
        assertEquals("Dia 18 - 14:00 horas", texto(linha, R.id.horarioDataTV));
        // Slot status 2 shows the finished-activities text.
        assertEquals(context.getString(R.string.finished_activities), texto(linha, R.id.horarioStatusTV));
        // Each activity gives three lines, description, place and person, and a blank line
        // separates the two activities.
        assertEquals("Oficina de robótica\nLocal: Bloco A\nResponsável(is): Ana e Bruno\n\nPalestra\nLocal: Bloco A\nResponsável(is): Ana e Bruno",
                texto(linha, R.id.horarioAtividadesTV));
        // Slot status 2 uses the colour of the fim drawable.
        assertEquals(cor(context.getDrawable(R.drawable.fim)), cor(linha.findViewById(R.id.horarioStatusRV).getBackground()));
    }

    @Test
    public void linhaEuNaSnctMostraPublicacaoEAvisaOClique() {
        EuNaSnct euNaSnct = new EuNaSnct();
        euNaSnct.setNome("Maria");
        euNaSnct.setData("19/10/2017");
        euNaSnct.setLegenda("Visitando a feira");
        euNaSnct.setUrl("http://127.0.0.1/foto.png");
        // A one-element array lets the lambda record the clicked post, since a lambda cannot
        // assign a captured local variable.
        final EuNaSnct[] clicado = new EuNaSnct[1];

        View linha = primeiraLinha(new EuNaSnctAdapter(Collections.singletonList(euNaSnct), e -> clicado[0] = e, context));
        assertEquals("Maria", texto(linha, R.id.nomePost));
        assertEquals("19/10/2017", texto(linha, R.id.dataPost));
        assertEquals("Visitando a feira", texto(linha, R.id.legendaPost));
        // The click goes to the row view itself, not to a child.
        linha.performClick();
        // assertSame requires the very object from the list, not an equal copy.
        assertSame(euNaSnct, clicado[0]);
    }

    /* O Fresco da aplicação decodifica as imagens sem bibliotecas nativas */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void frescoDecodificaImagem() throws Exception {
        // The path is relative to the working directory, and no caller context is given.
        DataSource<?> imagem = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromFile(new File("stubs/imagem.png")), null);
        // The wait is bounded; after a timeout the result is null and the assertion below fails.
        Esperar.ate(imagem::isFinished);
        // A non-null result means the image was fetched and decoded.
        assertNotNull(imagem.getResult());
    }
}
