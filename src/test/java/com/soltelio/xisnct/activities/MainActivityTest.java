/*
 * Tests the start screen end to end against a local JDK HttpServer bound to the port of the app's
 * news URL. The server returns the noticias string for the news path and the parceiros string for
 * every other path, so a test changes those strings and then reloads to make the app see new data.
 * iniciar launches the activity and waits for both progress bars to disappear, puxar fires a
 * pull-to-refresh and returns the Snackbar text, and linha and texto read rows and fields. The
 * liberar future can hold all responses until a test releases it.
 */
package com.soltelio.xisnct.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.soltelio.xisnct.Esperar;
import com.soltelio.xisnct.R;
import com.soltelio.xisnct.aplicacao.XISNCT;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * As abas de notícias e parceiros, com o JSON servido no endereço da propriedade "xisnct.servidor"
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The arguments are id, title and type; %2$s reuses the title, so format(NOTICIA, 1,
     * "Abertura", 1) gives id 1, title Abertura, body "Corpo Abertura" and type 1.
     */
    private static final String NOTICIA = "{\"noticia_id\":%d,\"noticia_titulo\":\"%s\",\"noticia_corpo\":\"Corpo %2$s\",\"noticia_tipo\":%d,"
            + "\"noticia_imagem\":\"http://127.0.0.1:1/n.png\",\"noticia_data_hora\":\"2014-10-13 09:00\",\"usuario_nome_completo\":\"Ana Souza\",\"usuario_funcao\":\"Coordenadora\"}";

    private HttpServer servidor;
    /**
     * The text-only type 3 item comes first, so row 0 has no image and row 1 has one.
     */
    private String noticias = "{\"status\":\"sucesso\",\"dados\":[" + String.format(NOTICIA, 2, "Inscrições", 3) + "," + String.format(NOTICIA, 1, "Abertura", 1) + "]}";
    private String parceiros = "{\"status\":\"sucesso\",\"dados\":[{\"parceiro_id\":1,\"parceiro_nome\":\"CNPq\",\"parceiro_descricao\":\"Conselho\",\"parceiro_imagem\":\"http://127.0.0.1:1/p.png\"}]}";
    private MainActivity activity;
    /* O servidor só responde depois que este futuro se completa */
    private CompletableFuture<Void> liberar = CompletableFuture.completedFuture(null);

    @Before
    public void iniciarServidor() throws Exception {
        // The port comes from the news URL, 8080 with the default address, and the socket listens
        // on loopback only.
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", new URL(XISNCT.URL_LISTAR_NOTICIAS).getPort()), 0);
        servidor.createContext("/", troca -> {
            // Already completed by default, so this returns at once unless a test replaced liberar
            // with a pending future.
            liberar.join();
            // The full request URI is compared with the news path, so "/listarNoticias" gets
            // noticias and any other URI, including the partners one, gets parceiros.
            byte[] resposta = (troca.getRequestURI().toString().equals(new URL(XISNCT.URL_LISTAR_NOTICIAS).getPath()) ? noticias : parceiros).getBytes(StandardCharsets.UTF_8);
            troca.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // An empty body is answered with status 500, which the late-response test uses for the
            // partners request.
            troca.sendResponseHeaders(resposta.length == 0 ? 500 : 200, resposta.length);
            troca.getResponseBody().write(resposta);
            troca.close();
        });
        servidor.start();
    }

    @After
    public void pararServidor() {
        // Releases handlers still blocked in join before the server stops.
        liberar.complete(null);
        servidor.stop(0);
    }

    /* Inicia a MainActivity e espera as duas abas receberem a resposta */
    private void iniciar() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Esperar.ate(() -> activity.findViewById(R.id.noticiasPB).getVisibility() == View.GONE
                && activity.findViewById(R.id.parceirosPB).getVisibility() == View.GONE);
        // One more simulated second runs UI work posted after the progress bars were hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View linha(int lista, int posicao) {
        // The row must be laid out on screen, since otherwise no holder is found and reading
        // itemView throws.
        return ((RecyclerView) activity.findViewById(lista)).findViewHolderForAdapterPosition(posicao).itemView;
    }

    private String texto(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /* Puxa a lista para recarregá-la e devolve o texto da Snackbar exibida em seguida */
    private String puxar(int id) throws Exception {
        SwipeRefreshLayout srl = (SwipeRefreshLayout) activity.findViewById(id);
        srl.setRefreshing(true);
        // setRefreshing only shows the spinner and does not call the listener, so the private
        // listener field of the support library class is read by reflection and called directly.
        Field ouvinte = SwipeRefreshLayout.class.getDeclaredField("mListener");
        ouvinte.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) ouvinte.get(srl)).onRefresh();
        // Waits until the fragment clears the refreshing state, which marks the reload as
        // finished.
        Esperar.ate(() -> !srl.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        // null means no Snackbar appeared, which is what a successful reload returns.
        return snackbar == null ? null : snackbar.getText().toString();
    }

    @Test
    public void inicioMostraAsDuasAbasComAsListasDoServidor() throws Exception {
        iniciar();
        TabLayout abasTL = (TabLayout) activity.findViewById(R.id.abasTL);
        assertEquals("Notícias", abasTL.getTabAt(0).getText());
        assertEquals("Parceiros", abasTL.getTabAt(1).getText());
        // Both news items from the server reached the list.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.noticiasRV)).getAdapter().getItemCount());
        assertEquals("CNPq", texto(linha(R.id.parceirosRV, 0), R.id.nomeParceiroTV));
        assertEquals("Conselho", texto(linha(R.id.parceirosRV, 0), R.id.descricaoParceiroTV));
    }

    @Test
    public void noticiasMostramOsDadosEPuxarATelaRecarregaALista() throws Exception {
        iniciar();
        // Row 0 is the type 3 item, inflated from the text layout that has no image view.
        assertNull(linha(R.id.noticiasRV, 0).findViewById(R.id.imagemSDV));
        View segunda = linha(R.id.noticiasRV, 1);
        assertEquals("Abertura", texto(segunda, R.id.tituloTV));
        assertEquals("Corpo Abertura", texto(segunda, R.id.corpoTV));
        assertEquals("Publicado em 2014-10-13 09:00\nPor Coordenadora Ana Souza", texto(segunda, R.id.dadosTV));
        assertNotNull(segunda.findViewById(R.id.imagemSDV));

        // The next request, made by the pull below, receives this single type 3 item.
        noticias = "{\"status\":\"sucesso\",\"dados\":[" + String.format(NOTICIA, 3, "Encerramento", 3) + "]}";
        // A successful reload shows no Snackbar.
        assertNull(puxar(R.id.noticiasSRL));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.noticiasRV)).getAdapter().getItemCount());
        assertEquals("Encerramento", texto(linha(R.id.noticiasRV, 0), R.id.tituloTV));
    }

    private NoticiaActivity tocar(int posicao) {
        linha(R.id.noticiasRV, posicao).performClick();
        // The row click must have started an activity; its intent carries the news extras.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticiaActivity.class.getName(), intent.getComponent().getClassName());
        // Relaunching with that intent passes the same extras the real navigation would.
        return Robolectric.buildActivity(NoticiaActivity.class, intent).setup().get();
    }

    @Test
    public void toqueNaNoticiaAbreANoticiaActivity() throws Exception {
        iniciar();
        View tela = tocar(1).getWindow().getDecorView();
        assertEquals("Abertura", texto(tela, R.id.tituloTV));
        assertEquals("Corpo Abertura", texto(tela, R.id.corpoTV));
        assertEquals("Publicado em 2014-10-13 09:00\nPor Coordenadora Ana Souza", texto(tela, R.id.dadosTV));
        assertEquals(View.VISIBLE, tela.findViewById(R.id.imagemSDV).getVisibility());
        // The type 3 item at row 0 opens with its image hidden.
        assertEquals(View.GONE, tocar(0).findViewById(R.id.imagemSDV).getVisibility());
    }

    @Test
    public void respostaDeFalhaMostraASuaMensagem() throws Exception {
        iniciar();
        // A falha status carries a mensagem, and that text is what the Snackbar shows.
        noticias = "{\"status\":\"falha\",\"mensagem\":\"Nenhuma notícia\"}";
        parceiros = "{\"status\":\"falha\",\"mensagem\":\"Nenhum parceiro\"}";
        assertEquals("Nenhuma notícia", puxar(R.id.noticiasSRL));
        assertEquals("Nenhum parceiro", puxar(R.id.parceirosSRL));
    }

    @Test
    public void servidorInacessivelOuRespostaMalformadaMostramErroDeCarga() throws Exception {
        iniciar();
        // An HTML body cannot be read as the expected JSON, so the news load-failure text appears.
        noticias = "<html>erro</html>";
        assertEquals(activity.getString(R.string.news_load_fail), puxar(R.id.noticiasSRL));
        // With the server stopped, both tabs fall back to their load-failure texts.
        servidor.stop(0);
        assertEquals(activity.getString(R.string.partners_load_fail), puxar(R.id.parceirosSRL));
        assertEquals(activity.getString(R.string.news_load_fail), puxar(R.id.noticiasSRL));
    }

    @Test
    public void respostaQueChegaDepoisDeFecharATelaNaoDerrubaOApp() throws Exception {
        // A pending future holds every response until it is completed below.
        liberar = new CompletableFuture<>();
        noticias = "<html>erro</html>";
        parceiros = "";
        // The activity is fully destroyed while both of its requests are still waiting for an
        // answer.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // The queue is private and created on first use, so it exists once the activity has queued
        // its requests.
        Field fila = XISNCT.class.getDeclaredField("requestQueue");
        fila.setAccessible(true);
        AtomicInteger terminadas = new AtomicInteger();
        ((RequestQueue) fila.get(XISNCT.getInstancia())).addRequestEventListener((requisicao, evento) -> {
            // Counts requests the queue reports as finished, whether they succeeded or failed.
            if (evento == RequestQueue.RequestEvent.REQUEST_FINISHED) terminadas.incrementAndGet();
        });
        liberar.complete(null);
        // The wait is bounded and does not fail on its own, so the next line checks that both late
        // responses finished without crashing the app.
        Esperar.ate(() -> terminadas.get() == 2);
        assertEquals(2, terminadas.get());
    }
}
