/*
 * Cancels the stored HttpCall when its k hook runs; everything else comes from Ji.e_2.
 */
package app.http;

public final class AsyncCallCanceler extends Ji.e_2 {
    public final HttpCall call;

    public AsyncCallCanceler(HttpCall httpCall) {
        this.call = httpCall;
    }

    @Override
    public final void k() {
        this.call.cancel();
    }
}
