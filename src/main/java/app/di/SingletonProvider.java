/*
 * Chooses what get returns by the id fixed at construction. Id 0 creates a new
 * RetainedLifecycleImpl on each call, ids 1 and 2 return the ConfigResolver and
 * RemoteConfigManager singletons, and any other id returns the SessionManager singleton.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class SingletonProvider implements Provider<Object> {
    public final int id;

    public SingletonProvider() {
        // ComponentHolder uses this constructor, so its provider always takes case 0.
        id = 0;
    }

    @Override
    public final Object get() {
        switch (id) {
        case 0:
            return new RetainedLifecycleImpl();
        case 1: {
            ConfigResolver configResolver = ConfigResolver.getInstance();
            // Throws NullPointerException rather than passing a null singleton on.
            Preconditions.checkNotNullFromProvides(configResolver);
            return configResolver;
        }
        case 2: {
            RemoteConfigManager instance = RemoteConfigManager.getInstance();
            Preconditions.checkNotNullFromProvides(instance);
            return instance;
        }
        // Covers every id not listed, negatives included, so an unknown id yields a SessionManager
        // rather than an error.
        default: {
            SessionManager instance = SessionManager.getInstance();
            Preconditions.checkNotNullFromProvides(instance);
            return instance;
        }
        }
    }

    public SingletonProvider(Object marker, int id) {
        this.id = id;
    }
}
