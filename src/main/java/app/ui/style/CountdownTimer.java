/*
 * Fires onTick once, after a running time that counts only the spans between start and pause. The
 * tick runs pause first, so onTick sees running as false and remaining already updated.
 */
package app.ui.style;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

// Abstract timer that can be paused/resumed
public abstract class CountdownTimer {
    public final long duration;
    public final Handler handler;
    public final Runnable tickRunnable;

    public boolean running;
    public long startTime;
    public long elapsed;
    public long remaining;

    public CountdownTimer(long durationMillis) {
        // Binds to the looper of the constructing thread, so ticks arrive on that thread.
        this.handler = new Handler(Looper.myLooper());
        this.tickRunnable = () -> { pause(); onTick(); };
        this.duration = durationMillis;
        this.remaining = durationMillis;
    }

    public final void start() {
        if (running) return;
        running = true;
        startTime = SystemClock.elapsedRealtime();
        if (remaining > 0) {
            handler.postDelayed(tickRunnable, remaining);
        } else {
            handler.post(tickRunnable);
        }
    }

    public final void pause() {
        if (!running) return;
        elapsed = SystemClock.elapsedRealtime() - startTime + elapsed;
        running = false;
        handler.removeCallbacks(tickRunnable);
        // Example: a 5000 ms timer started at 1000 and paused at 3000 keeps 3000 remaining. A
        // restart posts the tick 3000 ms ahead, and the tick's own pause clamps remaining to 0, so
        // any later start posts immediately.
        remaining = Math.max(0, remaining - (SystemClock.elapsedRealtime() - startTime));
    }

    public abstract void onTick();
}
