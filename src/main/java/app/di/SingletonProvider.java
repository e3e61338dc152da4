package app.di;

import app.ui5.i0_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class SingletonProvider implements pg.c_2 {
    public final int id;

    /**
     * Default id is 0, so get() builds a new lg.f_2 on every call.
     */
    public SingletonProvider() {
        id = 0;
    }

    @Override
    public final Object get() {
        switch (id) {
        case 0:
            return new lg.f_2();
        case 1: {
            c9.a_2 configResolver = c9.a_2.e();
            i0_2.b(configResolver);
            return configResolver;
        }
        case 2: {
            RemoteConfigManager instance = RemoteConfigManager.getInstance();
            i0_2.b(instance);
            return instance;
        }
        // Any id other than 0, 1 or 2, negatives included, ends up here.
        default: {
            SessionManager instance = SessionManager.getInstance();
            i0_2.b(instance);
            return instance;
        }
        }
    }

    public SingletonProvider(H5.a_2 marker, int id) {
        this.id = id;
    }
}
