/*
 * Holds the four objects given to its constructor, one static logger shared by all instances, and
 * a WeakHashMap whose keys are held weakly, so an entry can go once its key is otherwise
 * unreachable.
 */
package perf;

import C2.S_2;

import java.util.WeakHashMap;

public final class PerfModule extends S_2 {
    public static final e9.a_2 logger = e9.a_2.d();

    public final WeakHashMap cache = new WeakHashMap();
    public final F5.f_2 transportProvider;
    public final k9.f_2 config;
    public final c_2 settingsProvider;
    public final f_2 appStateMonitor;

    public PerfModule(F5.f_2 factory, k9.f_2 config, c_2 settingsProvider, f_2 appStateMonitor) {
        this.transportProvider = factory;
        this.config = config;
        this.settingsProvider = settingsProvider;
        this.appStateMonitor = appStateMonitor;
    }
}
