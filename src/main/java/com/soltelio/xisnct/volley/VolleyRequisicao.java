/*
 * Builds Volley string requests for POST and GET, forwards the response body or a bare failure
 * signal to a VolleyResposta callback, and hands each request to the queue held by the XISNCT
 * singleton. Both methods share the same retry setup and callback wiring. Nothing is returned, so
 * results arrive only through the callback.
 */
package com.soltelio.xisnct.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.soltelio.xisnct.aplicacao.XISNCT;

import java.util.Map;

public class VolleyRequisicao {

    /**
     * The parametros map is returned as-is from getParams, which Volley uses to encode the POST
     * body. A null volleyResposta still sends the request but reports no outcome.
     */
    public void requisicaoPost(String url, final Map<String, String> parametros, final VolleyResposta volleyResposta) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String resposta) {
                if(volleyResposta!=null) {
                    volleyResposta.notificarSuccesso(resposta);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The VolleyError is dropped, so callers learn only that the request failed, not
                // why.
                if(volleyResposta!=null) {
                    volleyResposta.notificarFalha();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return parametros;
            }
        };
        // Sets an initial timeout of 0 ms with Volley's default retry count and backoff
        // multiplier; the GET method uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        XISNCT.getInstancia().adicionarRequestQueue(stringRequest);
    }

    public void requisicaoGet(String url, final VolleyResposta volleyResposta) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String resposta) {
                if(volleyResposta!=null) {
                    volleyResposta.notificarSuccesso(resposta);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(volleyResposta!=null) {
                    volleyResposta.notificarFalha();
                }
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        XISNCT.getInstancia().adicionarRequestQueue(stringRequest);
    }
}
