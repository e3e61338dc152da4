package app.di;

import android.app.Application;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import login.AuthRepository;

import app.airship.AirshipHelper;
import app.config.ServerUrlProvider;
import app.course.PermissionChecker;
import app.flow2.TokenManager;

import net.openid.appauth.AuthorizationService;
import app.wifi.RequestHelpers;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.squareup.moshi.Moshi;
import com.dralatia.coach.model.ActivityDetails;
import com.dralatia.coach.model.BackgroundActivityDefinition;
import com.dralatia.coach.model.BasicActivityDefinition;

import okhttp3.OkHttpClient;
import app.network.NetworkInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import service.api.SystemApi;

import session.SessionRepository;

import app.course.PermissionChecker;

import android.content.SharedPreferences;

import androidx.room.Room;

import analytics3.AnalyticsTracker;

import app.account.UserMapper;
import app.account.UserRepository;
import app.account.UserStore;
import app.api.ClubApiService;
import app.assignment3.ActivitiesConverter;
import app.config.sync.ClubSyncRepository;
import app.config.sync.UserPrefs;
import app.core3.ModuleBindings;
import app.course.StatsRepository;
import app.data.converter.OffsetDateTimeTypeConverter;
import app.insight.InsightTypeHolder;
import app.io.HeaderInterceptor;
import app.io.TokenStore;
import app.community.CommunityRepository;
import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.network.OkHttpExtensionsKt;
import app.range.LeaderboardCategoriesConverter;
import app.range.SponsorsConverter;
import app.skill.SkillString;

import com.dralatia.library.persistence.AppDatabase;


import userapi.UserApi;

import app.api.CustomSwitchViews;
import app.data.EventLocalStore;
import app.data.EventRepository;
import app.event2.EventApi;

import app.config.sync.InitialDataSaver;
import app.course.ServiceRepository;
import location.dao.ClearDataDao;

/**
 * The app's singleton component, which Hilt's processor would generate: App hands out one, and
 * the activity and view-model components and every provider read their bindings from it.
 */
public final class ServiceModule implements GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        com.dralatia.library.view.activities.TRHPlayerActivity.NetworkServiceKey {
    public final ApplicationContextModule applicationContextModule;

    /** The system's connectivity manager, which the range player binds the process's network with. */
    public final javax.inject.Provider<android.net.ConnectivityManager> connectivityManagerProvider =
            () -> (android.net.ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);

    private DataStore<Preferences> authStore;
    private AuthRepository authRepository;
    private ApolloClient apolloClient;
    private AirshipHelper airshipHelper;
    private Retrofit authProxyRetrofit;
    private AppDatabase appDatabase;
    private StatsRepository statsRepository;
    private UserRepository userRepository;
    private AnalyticsTracker analyticsTracker;
    private TokenManager tokenManager;
    private app.auth.KeycloakRepository keycloakRepository;
    private EventRepository eventRepository;
    private app.remoteconfig.FeatureFlagManager featureFlagManager;
    private ServiceRepository serviceRepository;
    private app.coroutines.AssignmentRepository assignmentRepository;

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

    public Application application() {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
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
            authRepository = new AuthRepository(authStore(), new TokenStore(sharedPreferences()));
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
     * auth-proxy path, JSON through the models' generated Moshi adapters; the connectivity check and
     * the session, as the first commit's auth-proxy client has them.
     */
    public synchronized Retrofit authProxyRetrofit() {
        if (authProxyRetrofit == null) {
            authProxyRetrofit = new Retrofit.Builder()
                    .baseUrl(new ServerUrlProvider(context()).getBaseUrl() + "auth-proxy/")
                    .client(new OkHttpClient.Builder().addInterceptor(new NetworkInterceptor(connectivityManagerProvider.get()))
                            .addInterceptor(new NetworkInterceptor(sessionResolver())).build())
                    .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
                    .build();
        }
        return authProxyRetrofit;
    }

    public SessionRepository sessionRepository() {
        return new SessionRepository(authProxyRetrofit().create(SystemApi.class));
    }

    /** The app's preferences file, which sign-in writes the user and token to. */
    public SharedPreferences sharedPreferences() {
        return context().getSharedPreferences("MyPref", 0);
    }

    /**
     * The app's JSON registry: the coach activities' sealed types (details and definitions) by the
     * labels their subtypes are registered under, their simple names.
     */
    public Moshi moshi() {
        return new Moshi.Builder()
                .add(adapters.PolymorphicAdapterFactory.of(ActivityDetails.class)
                        .withSubtype(ActivityDetails.Background.class, "Background")
                        .withSubtype(ActivityDetails.Basic.class, "Basic")
                        .withSubtype(ActivityDetails.OpenFieldGame.class, "OpenFieldGame"))
                .add(adapters.PolymorphicAdapterFactory.of(BackgroundActivityDefinition.class)
                        .withSubtype(BackgroundActivityDefinition.HitNShots.class, "HitNShots"))
                .add(adapters.PolymorphicAdapterFactory.of(BasicActivityDefinition.class)
                        .withSubtype(BasicActivityDefinition.CompleteAnyGameNTimes.class, "CompleteAnyGameNTimes")
                        .withSubtype(BasicActivityDefinition.CompleteGameNTimes.class, "CompleteGameNTimes")
                        .withSubtype(BasicActivityDefinition.HitNShotsInSpecificGame.class, "HitNShotsInSpecificGame")
                        .withSubtype(BasicActivityDefinition.ScorePerformanceHandicapLessThan.class, "ScorePerformanceHandicapLessThan"))
                .build();
    }

    /** The Room cache ("database"), with the type converters its tables need. */
    public synchronized AppDatabase appDatabase() {
        if (appDatabase == null) {
            Moshi moshi = moshi();
            appDatabase = Room.databaseBuilder(context(), AppDatabase.class, "database")
                    .addTypeConverter(new InsightTypeHolder(moshi))
                    .addTypeConverter(new SponsorsConverter(moshi))
                    .addTypeConverter(new LeaderboardCategoriesConverter(moshi))
                    .addTypeConverter(new OffsetDateTimeTypeConverter())
                    .addTypeConverter(new ActivitiesConverter(moshi))
                    .build();
        }
        return appDatabase;
    }

    /**
     * A REST client of the back end at base_url that sends the signed-in user's token; on auth-proxy/, the session's
     * token (the sign-in server's or the user's: the first commit's auth-proxy client has the session interceptor).
     */
    public <T> T userApi(Class<T> type, String path) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkInterceptor(connectivityManagerProvider.get()))
                .addInterceptor(path.equals("auth-proxy/") ? new NetworkInterceptor(sessionResolver())
                        : new HeaderInterceptor(new TokenStore(sharedPreferences()), crashlytics()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(new ServerUrlProvider(context()).getBaseUrl() + path)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
                .build()
                .create(type);
    }

    /** The clubs, sessions and stats: one repository over the back end and the Room cache. */
    public synchronized StatsRepository statsRepository() {
        if (statsRepository == null) {
            AppDatabase db = appDatabase();
            statsRepository = new StatsRepository(
                    new ClubSyncRepository(sharedPreferences(), db.getConfigDao(), db.getCoursePlanDao(), db.getGameDao(),
                            db.getBridgeDao(), db.getEventDao()),
                    userApi(ClubApiService.class, ""));
        }
        return statsRepository;
    }

    /** The signed-in user and their settings (distance and speed units, stance...). */
    public synchronized UserRepository userRepository() {
        if (userRepository == null) {
            userRepository = new UserRepository(userApi(UserApi.class, "auth-proxy/"),
                    new UserPrefs((android.app.Application) context(), sharedPreferences(), SkillString.INSTANCE),
                    new UserStore(apolloClient()), UserMapper.INSTANCE, new ModuleBindings(this, 0, new ComponentHolder(this)));
        }
        return userRepository;
    }

    /**
     * The screens' analytics: Amplitude (with the manifest's amplitude_key, tracking the app's
     * foreground) first and Firebase Analytics second, both behind one tracker.
     */
    public synchronized AnalyticsTracker analyticsTracker() {
        if (analyticsTracker == null) {
            Application application = application();
            AmplitudeClient amplitude = Amplitude.getInstance()
                    .initialize(application, RequestHelpers.getMetaDataString(application, "amplitude_key"), null)
                    .enableForegroundTracking(application);
            analyticsTracker = new AnalyticsTracker(Arrays.asList(
                    new AnalyticsTracker(amplitude), new AnalyticsTracker(FirebaseAnalytics.getInstance(application))));
        }
        return analyticsTracker;
    }

    /** The back end's GraphQL client at base_url, sending the session's token (the sign-in server's or the user's). */
    public synchronized ApolloClient apolloClient() {
        if (apolloClient == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new NetworkInterceptor(sessionResolver()))
                    .build();
            apolloClient = OkHttpExtensionsKt.okHttpClient(new ApolloClient.Builder()
                    .serverUrl(new ServerUrlProvider(context()).getBaseUrl() + "api/appsbff/graphql"), client)
                    .build();
        }
        return apolloClient;
    }

    /** The coach's assignments: the back end's GraphQL API (Assignments, MarkAssignmentsAsViewed) and the assignments table. */
    public synchronized app.coroutines.AssignmentRepository assignmentRepository() {
        if (assignmentRepository == null) {
            assignmentRepository = new app.coroutines.AssignmentRepository(
                    new app.data.DataFeed(new app.source.CoachGraphQlSource(apolloClient())), appDatabase().getClubDao());
        }
        return assignmentRepository;
    }

    /** The follow lists and following, over the GraphQL client. */
    public CommunityRepository communityRepository() {
        return new CommunityRepository(apolloClient());
    }

    public PermissionChecker permissionChecker() {
        return new PermissionChecker((android.app.Application) context());
    }

    /**
     * The events of the selected range (EVENT_RANGE_ID in the app's preferences) and the user's
     * registrations: the REST event API with the user's token, and the events table.
     */
    public synchronized EventRepository eventRepository() {
        if (eventRepository == null) {
            eventRepository = new EventRepository(new EventLocalStore(sharedPreferences(), appDatabase().getSyncDao()),
                    new CustomSwitchViews(userApi(EventApi.class, "auth-proxy/"), apolloClient()));
        }
        return eventRepository;
    }

    /** The user's ranges: the ranges table, filled from the back end's GraphQL ranges. */
    public app.course.UserClubRepository userClubRepository() {
        return new app.course.UserClubRepository(new app.config.sync.RangeRepository(appDatabase().getAssignmentDao()),
                new app.syntax.RangeGraphQlSource(apolloClient(), null));
    }

    /** The feature flags, read from the app's remote configuration (Firebase Remote Config). */
    public synchronized app.remoteconfig.FeatureFlagManager featureFlagManager() {
        if (featureFlagManager == null) {
            featureFlagManager = new app.remoteconfig.FeatureFlagManager(new app.remoteconfig.RemoteConfigService(
                    com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(), crashlytics()));
        }
        return featureFlagManager;
    }

    /**
     * The session on the back end's requests (the first commit's ServiceProvider: the auth-proxy client's NetworkInterceptor,
     * the GraphQL client's session interceptor): the sign-in server's access token, or the user token.
     */
    public app.auth.KeycloakSessionResolver sessionResolver() {
        TokenStore userTokens = new TokenStore(sharedPreferences());
        return new app.auth.KeycloakSessionResolver(featureFlagManager(), keycloakRepository(), userTokens, userTokens);
    }

    /** The Keycloak session, and the move of an e-mail session to the sign-in server (the refresh token, with the user token). */
    public synchronized app.auth.KeycloakRepository keycloakRepository() {
        if (keycloakRepository == null) {
            keycloakRepository = new app.auth.KeycloakRepository(userApi(api.TokenApi.class, "api/appsbff/"), new AuthorizationService(context()),
                    new app.account2.KeycloakAuthRequests(tokenManager()), tokenManager(), authRepository(), new TokenStore(sharedPreferences()));
        }
        return keycloakRepository;
    }

    /** The Keycloak sign-in's tokens, kept with the session (AuthRepository); one AppAuth service for the process. */
    public synchronized TokenManager tokenManager() {
        if (tokenManager == null) {
            tokenManager = new TokenManager(new AuthorizationService(context()), authRepository());
        }
        return tokenManager;
    }

    /**
     * The back end's system calls (initial data, minimum version, support tickets), with the
     * initial data saved to the app's preferences and the course tables; the course queries run on
     * Room's query executor.
     */
    public synchronized ServiceRepository serviceRepository() {
        if (serviceRepository == null) {
            AppDatabase db = appDatabase();
            serviceRepository = new ServiceRepository(authProxyRetrofit().create(SystemApi.class), db.getQueryExecutor(),
                    new InitialDataSaver(sharedPreferences(), db.getRangeDao(), new ClearDataDao(db)));
        }
        return serviceRepository;
    }
}
