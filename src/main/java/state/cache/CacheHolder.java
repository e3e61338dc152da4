/*
 * Static holder of a shared LinkedHashMap cache and a MutableStateFlow that starts at
 * Defaults.INITIAL. Both are created once when the class loads and are shared by every caller.
 */
package state.cache;

import app.common.Defaults;
import app.flow.FlowKt;
import app.flow.MutableStateFlow;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class CacheHolder {
    public static final LinkedHashMap cache = new LinkedHashMap<>();
    public static final MutableStateFlow sharedState = FlowKt.createState(Defaults.INITIAL);

    static {
        new LinkedHashMap<>();
        new ReentrantLock();
    }
}
