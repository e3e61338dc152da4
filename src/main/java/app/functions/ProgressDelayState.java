/*
 * Mutable holder pairing a ProgressBar with a ProgressCallback. It also holds a delay that starts
 * at 1000 and a running flag that starts false.
 */
package app.functions;

import android.widget.ProgressBar;

import app.ui3.ProgressCallback;

public final class ProgressDelayState {
    public long delay = 1000;
    public final ProgressCallback callback;
    public final ProgressBar progressBar;
    public boolean running;

    public ProgressDelayState(ProgressBar progressBar, ProgressCallback callback) {
        this.progressBar = progressBar;
        this.callback = callback;
    }
}
