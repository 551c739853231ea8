package com.soltelio.xisnct.aplicacao;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * Classe da aplicação, responsável por inicializar o Fresco e manter a fila
 * de requisições do Volley
 *
 */

public class XISNCT extends Application {

    /* Endereço do servidor do evento, lido da propriedade "xisnct.servidor" */
    private static final String SERVIDOR = System.getProperty("xisnct.servidor", "http://127.0.0.1:8080/");
    /**
     * Both URLs are fixed when the class loads. The property must be set before XISNCT is first
     * used.
     */
    public static final String URL_LISTAR_NOTICIAS = SERVIDOR + "listarNoticias";
    public static final String URL_LISTAR_PARCEIROS = SERVIDOR + "listarParceiros";

    private static XISNCT instancia;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstancia returns null until this line has run.
        instancia = this;
        /* Sem bibliotecas nativas: o Fresco decodifica só com o Java */
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }

    public static XISNCT getInstancia() {
        return instancia;
    }

    /**
     * Método utilizado para adicionar uma requisição à fila do Volley
     * @param request - requisição a ser executada
     */
    public <T> void adicionarRequestQueue(Request<T> request) {
        // The queue is created on the first request and shared by all later ones.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }
}
