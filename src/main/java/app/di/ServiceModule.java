package app.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;

import login.AuthRepository;

import app.airship.AirshipHelper;
import app.config.ServerUrlProvider;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import service.api.SystemApi;

import session.SessionRepository;

/**
 * The app's singleton component, which Hilt's processor would generate: App hands out one, and
 * the activity and view-model components and every provider read their bindings from it.
 */
public final class ServiceModule implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final ApplicationContextModule applicationContextModule;

    private DataStore<Preferences> authStore;
    private AuthRepository authRepository;
    private AirshipHelper airshipHelper;
    private Retrofit authProxyRetrofit;

    public ServiceModule(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    /** No binding disables the fix, so fragments' getContext() returns null once detached. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    /** The retained component of each activity, which outlives its configuration changes. */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ComponentHolder(ServiceModule.this);
            }
        };
    }

    public Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /** The sign-in session store: one DataStore for the process, as DataStore requires. */
    public synchronized DataStore<Preferences> authStore() {
        if (authStore == null) {
            authStore = PreferenceDataStoreFactory.INSTANCE.create(
                    () -> PreferenceDataStoreFile.preferencesDataStoreFile(context(), "auth"));
        }
        return authStore;
    }

    public synchronized AuthRepository authRepository() {
        if (authRepository == null) {
            authRepository = new AuthRepository(authStore());
        }
        return authRepository;
    }

    public FirebaseCrashlytics crashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    /** Airship takes off once for the process: one helper serves every screen. */
    public synchronized AirshipHelper airshipHelper() {
        if (airshipHelper == null) {
            airshipHelper = new AirshipHelper(context());
        }
        return airshipHelper;
    }

    /**
     * The back end's RPC client: the manifest's base_url (which ends with a slash) with the
     * auth-proxy path, JSON through the models' generated Moshi adapters.
     */
    public synchronized Retrofit authProxyRetrofit() {
        if (authProxyRetrofit == null) {
            authProxyRetrofit = new Retrofit.Builder()
                    .baseUrl(new ServerUrlProvider(context()).getBaseUrl() + "auth-proxy/")
                    .client(new OkHttpClient())
                    .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
                    .build();
        }
        return authProxyRetrofit;
    }

    public SessionRepository sessionRepository() {
        return new SessionRepository(authProxyRetrofit().create(SystemApi.class));
    }
}
