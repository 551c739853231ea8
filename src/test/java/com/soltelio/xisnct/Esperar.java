package com.soltelio.xisnct;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * O Volley entrega as respostas no looper principal: executa-o até a condição valer, por no máximo 10 segundos
 */
public class Esperar {

    public static void ate(BooleanSupplier condicao) throws InterruptedException {
        long limite = System.currentTimeMillis() + 10000;
        // Returns silently when time runs out, so callers must assert the condition themselves.
        while (!condicao.getAsBoolean() && System.currentTimeMillis() < limite) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pause lets Volley's network threads make progress between runs of the looper.
            Thread.sleep(20);
        }
    }
}
