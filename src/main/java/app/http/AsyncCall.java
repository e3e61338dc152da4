/*
 * Runs one HTTP call on the current thread and reports the result to a callback exactly once: a
 * response through l, or a failure through a. While it runs, the thread is renamed and the call's
 * timeout is started. When the run ends, the call is handed back to client.a.n.
 */
package app.http;

import Ci.o_2;

import app.ui5.c6_2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import ui.A_2;
import ui.p_2;

public final class AsyncCall implements Runnable {
    /**
     * Starts at 0. Because the field is volatile, a counter swapped in from another thread is seen
     * here.
     */
    public volatile AtomicInteger callsPerHost;
    public final HttpCall call;
    public final ui.f_2 responseCallback;

    public AsyncCall(HttpCall httpCall, ui.f_2 callback) {
        this.call = httpCall;
        this.responseCallback = callback;
        this.callsPerHost = new AtomicInteger(0);
    }

    @Override
    public final void run() {
        String str = "OkHttp ".concat(((p_2) this.call.originalRequest.b).h());
        HttpCall httpCall = this.call;
        Thread threadCurrentThread = Thread.currentThread();
        String name = threadCurrentThread.getName();
        // The outer finally restores the old name, so the thread does not keep this call's name
        // after run returns.
        threadCurrentThread.setName(str);
        try {
            httpCall.timeout.i();
            boolean signalled = false;
            try {
                A_2 responseWithInterceptorChain = httpCall.getResponseWithInterceptorChain();
                // Flips only once a response exists, so any later exception came from the callback
                // rather than from the call.
                signalled = true;
                this.responseCallback.l(httpCall, responseWithInterceptorChain);
            } catch (IOException e) {
                // The callback has already had l, so its own failure is only logged; calling a as
                // well would report the call twice.
                if (signalled) {
                    String str2 = "Callback failure for " + HttpCall.toLoggableString(httpCall);
                    o_2.a.getClass();
                    o_2.i(4, str2, e);
                } else {
                    this.responseCallback.a(httpCall, e);
                }
            } catch (Throwable th) {
                // Any other throwable cancels the call. The callback gets a wrapping IOException
                // only if it has not yet been notified, and then the throwable is rethrown.
                httpCall.cancel();
                if (!signalled) {
                    IOException canceled = new IOException("canceled due to " + th);
                    c6_2.c(canceled, th);
                    this.responseCallback.a(httpCall, canceled);
                }
                throw th;
            } finally {
                // Runs on every path, including a rethrow, so client.a.n always receives this
                // call.
                httpCall.client.a.n(this);
            }
        } finally {
            threadCurrentThread.setName(name);
        }
    }
}
