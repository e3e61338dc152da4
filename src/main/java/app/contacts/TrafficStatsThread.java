/*
 * Handler thread that tags its own network traffic with a fixed TrafficStats tag before its looper
 * starts.
 */
package app.contacts;

import android.net.TrafficStats;
import android.os.HandlerThread;

public final class TrafficStatsThread extends HandlerThread {
    public TrafficStatsThread(String str) {
        super(str);
    }

    @Override
    public final void run() {
        // Tagging must happen on this thread before super.run, so all sockets opened in the loop
        // carry it.
        TrafficStats.setThreadStatsTag(11797);
        super.run();
    }
}
