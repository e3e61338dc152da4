/*
 * Keeps one process-wide E_2 client, built on the first getClient call while holding the INSTANCE
 * monitor, so concurrent first calls still build just one.
 */
package app.client;

import I4.E_2;

import android.content.Context;

public final class ClientHolder {
    public static final ClientHolder INSTANCE;
    public E_2 client;

    public ClientHolder() {
        this.client = null;
    }

    static {
        INSTANCE = new ClientHolder();
    }

    public static E_2 getClient(Context context) {
        E_2 result;
        synchronized (INSTANCE) {
            if (INSTANCE.client == null) {
                // The application context is preferred, and the caller's own context is used only
                // when getApplicationContext returns null; later calls ignore their context
                // argument and get the cached client.
                Context appContext = context.getApplicationContext();
                Context effectiveContext;
                if (appContext != null) {
                    effectiveContext = appContext;
                } else {
                    effectiveContext = context;
                }

                E_2 newClient = new E_2(effectiveContext);
                INSTANCE.client = newClient;
            }
            result = INSTANCE.client;
        }
        return result;
    }
}
