/*
 * Callback receiving the response body on success, or a failure signal.
 */
package com.soltelio.xisnct.volley;

public interface VolleyResposta {

    void notificarSuccesso(String resposta);
    void notificarFalha();
}
