/*
 * Tests that VolleyRequisicao.requisicaoPost reports its outcome through the VolleyResposta
 * callbacks: success with the server's body, or failure. One test runs a local HttpServer that
 * records the posted body and answers with fixed text. The other targets a port with no listener.
 * Both callbacks write into a shared StringBuilder, and Esperar.ate waits until it is non-empty
 * before the assertions run.
 */
package com.soltelio.xisnct.volley;

import static org.junit.Assert.assertEquals;

import com.soltelio.xisnct.Esperar;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VolleyRequisicaoTest {

    /**
     * JUnit 4 builds a new instance for each test method, so every test starts with an empty
     * buffer.
     */
    private final StringBuilder resultado = new StringBuilder();

    private final VolleyResposta volleyResposta = new VolleyResposta() {
        @Override
        public void notificarSuccesso(String resposta) {
            resultado.append("sucesso:").append(resposta);
        }

        @Override
        public void notificarFalha() {
            resultado.append("falha");
        }
    };

    @Test
    public void requisicaoPostEnviaParametrosEEntregaResposta() throws Exception {
        // A one-slot array lets the handler lambda, which runs on the server's thread, pass the
        // body back to the test.
        final String[] corpo = new String[1];
        // Port 0 lets the system choose a free port, which getPort reads later.
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.createContext("/", troca -> {
            corpo[0] = new String(troca.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] resposta = "recebido".getBytes(StandardCharsets.UTF_8);
            troca.sendResponseHeaders(200, resposta.length);
            troca.getResponseBody().write(resposta);
            troca.close();
        });
        servidor.start();
        try {
            Map<String, String> parametros = new HashMap<>();
            parametros.put("nome", "SNCT");
            new VolleyRequisicao().requisicaoPost("http://127.0.0.1:" + servidor.getAddress().getPort() + "/", parametros, volleyResposta);
            // The request completes asynchronously, so the server must stay up until a callback
            // has written.
            Esperar.ate(() -> resultado.length() > 0);
        } finally {
            servidor.stop(0);
        }
        // The expected body keeps a trailing '&' after the single pair.
        assertEquals("nome=SNCT&", corpo[0]);
        assertEquals("sucesso:recebido", resultado.toString());
    }

    @Test
    public void requisicaoPostSemServidorNotificaFalha() throws Exception {
        int porta;
        // The socket is closed right away, so nothing listens on this port and only notificarFalha
        // is expected to run.
        try (ServerSocket livre = new ServerSocket(0)) {
            porta = livre.getLocalPort();
        }
        new VolleyRequisicao().requisicaoPost("http://127.0.0.1:" + porta + "/", new HashMap<String, String>(), volleyResposta);
        Esperar.ate(() -> resultado.length() > 0);
        assertEquals("falha", resultado.toString());
    }
}
