/*
 * Builds a PerfMonitor on request from seven injected providers. Each call to get asks every
 * provider for its value, casts each value to the type PerfMonitor expects, and passes them to its
 * constructor in the order the fields are stored. Four of the providers are ValueProvider and
 * three are SingletonProvider, so whether repeated calls share a dependency depends on those
 * providers.
 */
package app.perf.di;

import app.cache.CacheStore;

import app.core.AppInstance;

import app.di.SingletonProvider;

import app.inject.InstanceFactory;

import app.provider.ValueProvider;

import app.settings.SettingsSource;

import app.trace.TraceSource;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfDependencyProvider implements InstanceFactory {
    public final ValueProvider appProvider;
    public final ValueProvider traceProvider;
    public final ValueProvider settingsProvider;
    public final ValueProvider traceProvider2;
    public final SingletonProvider remoteConfigManager;
    public final SingletonProvider cacheProvider;
    public final SingletonProvider sessionManager;

    public PerfDependencyProvider(ValueProvider appProvider, ValueProvider traceProvider, ValueProvider settingsProvider, ValueProvider traceProvider2, SingletonProvider remoteConfigManager, SingletonProvider cacheProvider, SingletonProvider sessionManager) {
        this.appProvider = appProvider;
        this.traceProvider = traceProvider;
        this.settingsProvider = settingsProvider;
        this.traceProvider2 = traceProvider2;
        this.remoteConfigManager = remoteConfigManager;
        this.cacheProvider = cacheProvider;
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object get() {
        AppInstance app = (AppInstance) this.appProvider.get();
        TraceSource trace = (TraceSource) this.traceProvider.get();
        SettingsSource settings = (SettingsSource) this.settingsProvider.get();
        TraceSource trace2 = (TraceSource) this.traceProvider2.get();
        RemoteConfigManager remoteConfig = (RemoteConfigManager) this.remoteConfigManager.get();
        CacheStore cache = (CacheStore) this.cacheProvider.get();
        SessionManager session = (SessionManager) this.sessionManager.get();
        // Argument order matters: traceProvider's value goes second and traceProvider2's goes
        // fourth. Both are typed TraceSource, so swapping them would still compile but would pass
        // each value into the other's slot.
        return new PerfMonitor(app, trace, settings, trace2, remoteConfig, cache, session);
    }
}
