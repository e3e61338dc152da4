/*
 * Builds each object the app's dependency graph needs on request: HTTP and GraphQL clients and the
 * API interfaces made from them, the local database and its data-access objects, repositories,
 * analytics and remote-config services, session and token handling, and form validators. A
 * ServiceProvider holds only a container and a numeric id, and get() picks one branch by that id
 * and constructs the object there. Every dependency a branch needs comes through the container's
 * other providers or its helper functions, so building one object can start builds in other
 * branches. An id with no branch throws an AssertionError that carries the id.
 */
package app.di

import android.net.ConnectivityManager
import android.util.Patterns
import androidx.lifecycle.d0_2
import analytics3.AnalyticsTracker
import app.api.AccountApi
import app.api.AppsApi
import app.api.MapsApi
import app.api.ProfileApi
import app.api.SessionApi
import app.auth.TokenStore
import app.common.AppState
import app.config.ConfigValues
import app.config.ServerUrlProvider
import app.configuration.ConfigurationManager
import app.configuration.ConfigurationProvider
import app.data.converter.ActivityTypeConverter
import app.data.converter.GameSessionRoomConverter
import app.data.converter.LeaderboardCategoryTypeConverter
import app.data.converter.OffsetDateTimeTypeConverter
import app.data.converter.SponsorTypeConverter
import app.data.repository.AccountRepository
import app.data.repository.DeviceRepository
import app.data.repository.GameRepository
import app.data.repository.PreferenceStorage
import app.data.repository.ProgressRepository
import app.account.UserRepository
import app.data.source.AppInfoProvider
import app.data.source.PlacesRepository
import app.data.source.ProgressService
import app.data.source.SessionRepository
import app.device.DeviceInfo
import app.graphql.ApolloGraphQlSource
import app.graphql.GraphQlInteractor
import app.graphql.GraphQlRepository
import leaderboard.LeaderboardApi
import app.leaderboard.LeaderboardMapper
import app.leaderboard.LeaderboardRepository
import app.io.HeaderInterceptor
import app.network.NetworkInterceptor
import app.plan.PlanQueries
import app.plan.PlanRepository
import app.profile.ProfileProvider
import app.remoteconfig.FeatureFlagManager
import app.remoteconfig.RemoteConfigService
import app.resources.StringResolver
import app.security.SecureStorage
import app.services.LocalService
import app.session.SessionResolver
import app.session.SessionState
import app.session.TokenRefresher
import app.validation.CheckRule
import app.validation.EmailValidator
import app.validation.ErrorText
import app.validation.FormatRule
import app.validation.LengthRule
import app.validation.MatchRule
import app.validation.NameValidator
import app.validation.NewPasswordValidator
import app.validation.NicknameValidator
import app.validation.OptionalValidator
import app.validation.PasswordValidator
import app.validation.PhoneValidator
import app.validation.SignUpEmailValidator
import app.validation.UsernameValidator
import app.validation.ValidationModule
import app.validation.ValidationRule
import app.wrapper.F_2
import app.ui5.Z6_2
import app.ui5.i0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.dralatia.coach.model.ActivityDetails
import com.dralatia.coach.model.BackgroundActivityDefinition
import com.dralatia.coach.model.BasicActivityDefinition
import com.dralatia.library.persistence.AppDatabase
import app.ui7.N2_2
import app.ui7.W3_2
import java.util.concurrent.TimeUnit
import Ji.o_2
import pg.c_2
import ui.u_2
import ui.v_2
import userapi.UserApi
import Y9.w_2
import Y9.z_2
import Yh.A_2
import ze.s_2

/**
 * The object kind is fixed by providerId at construction and never changes, so a given instance
 * always takes the same branch of get().
 */
class ServiceProvider<T>(private val container: ServiceModule, private val providerId: Int) : c_2<T> {
    /**
     * The cast of the branch result to T is unchecked because T is erased at runtime. An id paired
     * with the wrong T does not fail here; it fails with a ClassCastException where the caller
     * first uses the value as its expected type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Branches are chosen by the integer id alone, so the id a provider is created with must
        // match the object its caller expects. The ids run without gaps from 0 to 83, and any
        // other value reaches the else branch.
        return when (providerId) {
            0 -> {
                // The value from applicationContextModule.b goes through N2_2.b and then i0_2.b
                // before it is used. Most branches below that need a context repeat these two
                // calls in the same order.
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                // The key is read by name through ConfigValues and passed to client.e together
                // with the application, so initialisation is done before the foreground-tracking
                // check below.
                val apiKey = ConfigValues.readString(application, "amplitude_key")
                val client = i4.a_2.a(null)
                client.e(apiKey, application, null)
                // Register foreground tracking callbacks only once
                if (!client.I && client.a("enableForegroundTracking()")) {
                    // client.I is set to true before the callbacks are registered with the
                    // application, so the if above is false on any later pass over the same client
                    // and no second registration happens.
                    val callbacks = i4.b_2()
                    callbacks.a = client
                    client.I = true
                    application.registerActivityLifecycleCallbacks(callbacks)
                }
                client
            }
            1 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                // ConfigurationManager is given both the application and a ConfigurationProvider
                // obtained from the container.
                val configurationProvider = container.configurationProviderProvider.get()
                ConfigurationManager(application, configurationProvider)
            }
            2 -> {
                val store = container.localStore()
                val storeHolder = D6.i(store)
                val api = container.googleApi()
                ConfigurationProvider(storeHolder, api)
            }
            3 -> {
                val context = N2_2.b(container.applicationContextModule.b)
                i0_2.b(context)
                // Mode 0 is Context.MODE_PRIVATE, so the "MyPref" preferences file is private to
                // the app.
                context.getSharedPreferences("MyPref", 0)
            }
            4 -> {
                val context = N2_2.b(container.applicationContextModule.b)
                i0_2.b(context)
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. If the system
                // returns null, the non-null cast below throws instead of returning a null
                // manager.
                val systemService = context.getSystemService("connectivity")
                systemService as ConnectivityManager
            }
            5 -> {
                val remoteConfigService = container.remoteConfigServiceProvider.get()
                FeatureFlagManager(remoteConfigService)
            }
            6 -> {
                val firebaseRemoteConfig = container.firebaseRemoteConfigProvider.get()
                val firebaseCrashlytics = container.firebaseCrashlyticsProvider.get()
                RemoteConfigService(firebaseRemoteConfig, firebaseCrashlytics)
            }
            7 -> k8.f_2.d().b(o9.k_2::class.java).a("firebase")
            8 -> t8.b_2.a()
            9 -> {
                // Two trackers are built, one around the client from amplitudeClientProvider and
                // one around FirebaseAnalytics. Both go into an array passed to vi.b_2.m, and that
                // result is wrapped in a third AnalyticsTracker, so callers hold one tracker
                // object built from both.
                val amplitudeClient = container.amplitudeClientProvider.get()
                val amplitudeTracker = AnalyticsTracker(amplitudeClient)
                val analytics = container.firebaseAnalyticsProvider.get()
                val trackers = vi.b_2.m(arrayOf(amplitudeTracker, AnalyticsTracker(analytics)))
                AnalyticsTracker(trackers)
            }
            10 -> {
                val context = N2_2.b(container.applicationContextModule.b)
                i0_2.b(context)
                // getInstance is given the context's applicationContext rather than the context
                // value itself.
                FirebaseAnalytics.getInstance(context.applicationContext)
            }
            11 -> LocalService()
            12 -> {
                // UserApi, SessionApi, AccountApi, ProfileApi and LeaderboardApi are all created
                // from authProxyRetrofitProvider, so any change to that client affects all five
                // interfaces.
                val retrofit = container.authProxyRetrofitProvider.get()
                retrofit.b(UserApi::class.java)
            }
            13 -> {
                // The builder gets the URL, the client from authProxyOkHttpClientProvider and the
                // converter factory before f() is called. The apps branch (20) and the maps branch
                // (71) follow the same sequence.
                val okHttpClient = container.authProxyOkHttpClientProvider.get()
                val converterFactory = container.moshiConverterFactoryProvider.get()
                container.serverUrlProviderProvider.get()
                val builder = s_2(5)
                // The suffix is joined by plain concatenation, so a slash falls between baseUrl
                // and "auth-proxy/" only if baseUrl already ends with one.
                builder.b(container.serverUrlProviderProvider.get().baseUrl + "auth-proxy/")
                builder.b = okHttpClient
                (builder.d as ArrayList<Any?>).add(converterFactory)
                builder.f()
            }
            14 -> {
                // This client starts from baseOkHttpClientProvider's client and adds four
                // interceptors: logging, a NetworkInterceptor around the ConnectivityManager, a
                // NetworkInterceptor around the SessionResolver, and a HeaderInterceptor built
                // from the application and preferences. NetworkInterceptor has one constructor for
                // each of these two arguments.
                val manager = container.connectivityManagerProvider.get()
                val connectivityInterceptor = NetworkInterceptor(manager)
                val sessionResolver = container.sessionResolverProvider.get()
                val sessionInterceptor = NetworkInterceptor(sessionResolver)
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val preferences = container.sharedPreferencesProvider.get()
                val headerInterceptor = HeaderInterceptor(application, preferences)
                // loggingInterceptor.b is set to 4 here and in branches 21 and 72, so the three
                // clients that add logging use the same setting.
                val loggingInterceptor = Ii.b_2()
                loggingInterceptor.b = 4
                val baseOkHttpClient = container.baseOkHttpClientProvider.get()
                val builder = baseOkHttpClient.b()
                builder.a(loggingInterceptor)
                builder.a(connectivityInterceptor)
                builder.a(sessionInterceptor)
                builder.a(headerInterceptor)
                // The finished builder is passed to v_2, and that result is the client this branch
                // returns.
                v_2(builder)
            }
            15 -> {
                // SessionResolver receives feature flags, a source over the token store, a source
                // over preferences, and a bundle of further parts assembled below.
                // tokenStoreProvider is asked three times in this branch, and each result goes to
                // a different consumer.
                val featureFlagManager = container.featureFlagManagerProvider.get()
                val tokenStore = container.tokenStoreProvider.get()
                val tokenSource = Y8.r_2(tokenStore)
                val preferences = container.sharedPreferencesProvider.get()
                val preferenceSource = a8.d_2(preferences)
                val api = container.appsApiProvider.get()
                val apiHolder = D6.i()
                apiHolder.a = api
                val apiSource = d4.c_2(apiHolder)
                val resolverTokenStore = container.tokenStoreProvider.get()
                val refresherTokenStore = container.tokenStoreProvider.get()
                val refresherHelper = b5.c_2(18)
                val store = container.localStore()
                val storeSource = a8.d_2(12, store)
                // TokenRefresher combines a token store, a b5.c_2(18) helper and a source over the
                // local store. It is then wrapped by Y8.r_2 before it joins the resolver parts.
                val tokenRefresher = TokenRefresher(refresherTokenStore, refresherHelper, storeSource)
                val refresherSource = Y8.r_2(22, tokenRefresher)
                val resolverPreferences = container.sharedPreferencesProvider.get()
                val preferenceStorage = PreferenceStorage(resolverPreferences, 1)
                // Two separate SessionState instances are created and passed in two distinct
                // argument positions, so those positions never receive the same state object.
                val firstState = SessionState()
                val secondState = SessionState()
                val resolverParts = app.tracer.K_2(apiSource, resolverTokenStore, refresherSource, preferenceStorage, firstState, secondState)
                SessionResolver(featureFlagManager, tokenSource, preferenceSource, resolverParts)
            }
            16 -> {
                // TokenStore pairs a source over SecureStorage with a cache built over the object
                // from dataStoreProvider. Both are assembled here before the store is constructed.
                val secureStorage = container.secureStorageProvider.get()
                val storageHelper = b5.c_2(18)
                val storageSource = Y8.r_2(secureStorage, storageHelper)
                val dataStore = container.dataStoreProvider.get()
                val dataStoreSource = f4.a_2(dataStore)
                val cacheHelper = b7.u_2(18)
                val cache = cf.e_2(dataStoreSource, cacheHelper)
                TokenStore(storageSource, cache)
            }
            17 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                SecureStorage(application)
            }
            18 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                // The data store is assembled from file-backed storage (produceFile, producePath
                // and fileSystem), an initialiser list built around the migrations, a corruption
                // handler, and a scope built with a new value from A_2.d() on each pass through
                // this branch.
                val produceFile = G3.h_2(25, application)
                val migrations = sg.v_2.a
                val job = A_2.d()
                val scope = A_2.b(d7.m_2.q(fi.d_2.c, job))
                val fileSystem = o_2.a
                val producePath = Bh.j_2(produceFile, 1)
                val storage = t2.e_2(fileSystem, producePath)
                val corruptionHandler = d5.a_2(28)
                val initializers = Z6_2.f(r2.e_2(migrations, null))
                val dataStore = r2.K_2(storage, initializers, corruptionHandler, scope)
                val delegate = v2.d_2(dataStore)
                v2.d_2(delegate)
            }
            19 -> {
                // AppsApi is created from appsRetrofitProvider, not from the auth-proxy client
                // that the other API interfaces use.
                val retrofit = container.appsRetrofitProvider.get()
                retrofit.b(AppsApi::class.java)
            }
            20 -> {
                val okHttpClient = container.appsOkHttpClientProvider.get()
                val converterFactory = container.moshiConverterFactoryProvider.get()
                container.serverUrlProviderProvider.get()
                val builder = s_2(5)
                // This uses the same concatenation as the auth-proxy branch. "api/appsbff/" is
                // also the start of the GraphQL path set in branch 27, so both clients address
                // paths under the same prefix.
                builder.b(container.serverUrlProviderProvider.get().baseUrl + "api/appsbff/")
                builder.b = okHttpClient
                (builder.d as ArrayList<Any?>).add(converterFactory)
                builder.f()
            }
            21 -> {
                // Unlike branch 14, this client has no session interceptor. Its third interceptor
                // is a HeaderInterceptor built from a preference source and crash reporting,
                // followed by a second HeaderInterceptor built from the application and
                // preferences.
                val manager = container.connectivityManagerProvider.get()
                val connectivityInterceptor = NetworkInterceptor(manager)
                val preferences = container.sharedPreferencesProvider.get()
                val preferenceSource = a8.d_2(preferences)
                val crashlytics = container.firebaseCrashlyticsProvider.get()
                val crashReportingInterceptor = HeaderInterceptor(preferenceSource, crashlytics)
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val headerPreferences = container.sharedPreferencesProvider.get()
                val headerInterceptor = HeaderInterceptor(application, headerPreferences)
                val loggingInterceptor = Ii.b_2()
                loggingInterceptor.b = 4
                val baseOkHttpClient = container.baseOkHttpClientProvider.get()
                val builder = baseOkHttpClient.b()
                builder.a(loggingInterceptor)
                builder.a(connectivityInterceptor)
                builder.a(crashReportingInterceptor)
                builder.a(headerInterceptor)
                v_2(builder)
            }
            22 -> {
                // Field f is set to true, and fields v, x and w each receive a separate
                // vi.b_2.b(30L, TimeUnit.SECONDS) value. The three fields stay equal only while
                // all three calls use the same literal.
                val builder = u_2()
                builder.f = true
                val unit = TimeUnit.SECONDS
                builder.v = vi.b_2.b(30L, unit)
                builder.x = vi.b_2.b(30L, unit)
                builder.w = vi.b_2.b(30L, unit)
                v_2(builder)
            }
            23 -> {
                // The converter factory is built from the object that moshiProvider returns.
                val moshi = container.moshiProvider.get()
                Ti.a_2(moshi)
            }
            24 -> {
                // Each factory maps one base type to its subclasses by a label string, and each
                // label equals the subclass's simple name; for example, ActivityDetails.Basic is
                // registered as "Basic". A subclass without its own .c call has no registered
                // label.
                val activityDetailsFactory = Z9.b_2.b(ActivityDetails::class.java)
                    .c(ActivityDetails.Background::class.java, "Background")
                    .c(ActivityDetails.Basic::class.java, "Basic")
                    .c(ActivityDetails.OpenFieldGame::class.java, "OpenFieldGame")
                val backgroundDefinitionFactory = Z9.b_2.b(BackgroundActivityDefinition::class.java)
                    .c(BackgroundActivityDefinition.HitNShots::class.java, "HitNShots")
                val basicDefinitionFactory = Z9.b_2.b(BasicActivityDefinition::class.java)
                    .c(BasicActivityDefinition.CompleteAnyGameNTimes::class.java, "CompleteAnyGameNTimes")
                    .c(BasicActivityDefinition.CompleteGameNTimes::class.java, "CompleteGameNTimes")
                    .c(BasicActivityDefinition.HitNShotsInSpecificGame::class.java, "HitNShotsInSpecificGame")
                    .c(
                        BasicActivityDefinition.ScorePerformanceHandicapLessThan::class.java,
                        "ScorePerformanceHandicapLessThan"
                    )
                // All three factories are added to the same w_2 builder before z_2 wraps it, so
                // every registration above ends up in the one instance this branch returns.
                val builder = w_2(0)
                builder.a(activityDetailsFactory)
                builder.a(backgroundDefinitionFactory)
                builder.a(basicDefinitionFactory)
                z_2(builder)
            }
            // ServerUrlProvider takes applicationContextModule.b directly, without the N2_2.b and
            // i0_2.b calls that most other branches make.
            25 -> ServerUrlProvider(container.applicationContextModule.b)
            26 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val preferences = container.sharedPreferencesProvider.get()
                val helper = j5.c_2(18)
                DeviceRepository(application, preferences, helper)
            }
            27 -> {
                // The GraphQL client gets two interceptors in this order: an x4.d_2 built from the
                // session resolver, then an x4.d_2() created with no arguments.
                val sessionResolver = container.sessionResolverProvider.get()
                val sessionInterceptor = x4.d_2(sessionResolver)
                container.serverUrlProviderProvider.get()
                val builder = app.tracer.K_2(9)
                (builder.d as ArrayList<Any?>).add(sessionInterceptor)
                val defaultInterceptor = x4.d_2()
                (builder.d as ArrayList<Any?>).add(defaultInterceptor)
                // The full endpoint is baseUrl + "api/appsbff/graphql", so it depends on baseUrl's
                // trailing slash in the same way as the other clients.
                builder.f = container.serverUrlProviderProvider.get().baseUrl + "api/appsbff/graphql"
                // The timeout is converted to milliseconds before it is wrapped: 10 seconds
                // becomes 10000, which is passed to a8.d_2 and stored in g.
                val timeoutMillis = TimeUnit.SECONDS.toMillis(10L)
                builder.g = a8.d_2(timeoutMillis)
                builder.b()
            }
            28 -> AppState()
            29 -> {
                // SessionRepository depends on the session API, an executor and the user
                // repository, and all three are obtained from the container before it is
                // constructed.
                val sessionApi = container.sessionApiProvider.get()
                val executor = container.executorProvider.get()
                val userRepository = container.userRepositoryProvider.get()
                SessionRepository(sessionApi, executor, userRepository)
            }
            30 -> {
                val retrofit = container.authProxyRetrofitProvider.get()
                retrofit.b(SessionApi::class.java)
            }
            31 -> S2.b_2(1)
            32 -> {
                val preferences = container.sharedPreferencesProvider.get()
                val userDao = container.userDaoProvider.get()
                val activityDao = container.activityDaoProvider.get()
                UserRepository(preferences, userDao, activityDao)
            }
            33 -> {
                val database = container.appDatabaseProvider.get()
                // Each DAO is taken from the database instance and passed to i0_2.b before it is
                // returned. The activity, game, shot, round, facility, stats, plan, progress and
                // leaderboard branches repeat this pattern.
                val userDao = database.userDao()
                i0_2.b(userDao)
                userDao
            }
            34 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val gameSessionRoomConverter = container.gameSessionRoomConverterProvider.get()
                val sponsorTypeConverter = container.sponsorTypeConverterProvider.get()
                val leaderboardCategoryTypeConverter = container.leaderboardCategoryTypeConverterProvider.get()
                val offsetDateTimeTypeConverter = container.offsetDateTimeTypeConverterProvider.get()
                val activityTypeConverter = container.activityTypeConverterProvider.get()
                // The database is named "database". Five converter instances, each created by the
                // container, are added to builder.e before c() and then b() are called, and b()'s
                // result is what this branch returns.
                val builder = W3_2.a(application, AppDatabase::class.java, "database")
                builder.e.add(gameSessionRoomConverter)
                builder.e.add(sponsorTypeConverter)
                builder.e.add(leaderboardCategoryTypeConverter)
                builder.e.add(offsetDateTimeTypeConverter)
                builder.e.add(activityTypeConverter)
                builder.c()
                builder.b()
            }
            35 -> {
                val moshi = container.moshiProvider.get()
                // Each of the five converter branches (35 to 39) builds its converter from the
                // same moshiProvider object.
                GameSessionRoomConverter(moshi)
            }
            36 -> {
                val moshi = container.moshiProvider.get()
                SponsorTypeConverter(moshi)
            }
            37 -> {
                val moshi = container.moshiProvider.get()
                LeaderboardCategoryTypeConverter(moshi)
            }
            38 -> {
                val moshi = container.moshiProvider.get()
                OffsetDateTimeTypeConverter(moshi)
            }
            39 -> {
                val moshi = container.moshiProvider.get()
                ActivityTypeConverter(moshi)
            }
            40 -> {
                val database = container.appDatabaseProvider.get()
                val activityDao = database.activityDao()
                i0_2.b(activityDao)
                activityDao
            }
            // GameRepository takes preferences and five DAOs, and each DAO is resolved through its
            // own container provider.
            41 -> {
                val preferences = container.sharedPreferencesProvider.get()
                val gameDao = container.gameDaoProvider.get()
                val shotDao = container.shotDaoProvider.get()
                val roundDao = container.roundDaoProvider.get()
                val facilityDao = container.facilityDaoProvider.get()
                val statsDao = container.statsDaoProvider.get()
                GameRepository(preferences, gameDao, shotDao, roundDao, facilityDao, statsDao)
            }
            42 -> {
                val database = container.appDatabaseProvider.get()
                val gameDao = database.gameDao()
                i0_2.b(gameDao)
                gameDao
            }
            43 -> {
                val database = container.appDatabaseProvider.get()
                val shotDao = database.shotDao()
                i0_2.b(shotDao)
                shotDao
            }
            44 -> {
                val database = container.appDatabaseProvider.get()
                val roundDao = database.roundDao()
                i0_2.b(roundDao)
                roundDao
            }
            45 -> {
                val database = container.appDatabaseProvider.get()
                val facilityDao = database.facilityDao()
                i0_2.b(facilityDao)
                facilityDao
            }
            46 -> {
                val database = container.appDatabaseProvider.get()
                val statsDao = database.statsDao()
                i0_2.b(statsDao)
                statsDao
            }
            47 -> {
                val retrofit = container.authProxyRetrofitProvider.get()
                retrofit.b(AccountApi::class.java)
            }
            48 -> {
                val userDao = container.userDaoProvider.get()
                // ProfileProvider reaches the user DAO only through the V2.P_2 wrapper.
                val userSource = V2.P_2(userDao)
                ProfileProvider(userSource)
            }
            49 -> {
                // PlanRepository pairs a remote source (PlanQueries wrapped by Y8.r_2) with a
                // local source (the plan DAO wrapped by d0_2).
                val planQueries = container.planQueriesProvider.get()
                val remoteSource = Y8.r_2(planQueries)
                val planDao = container.planDaoProvider.get()
                val localSource = d0_2(planDao)
                PlanRepository(remoteSource, localSource)
            }
            50 -> {
                // PlanQueries, ProgressService's remote source, LeaderboardRepository's remote
                // source and ApolloGraphQlSource all take their client from apolloClientProvider.
                val apolloClient = container.apolloClientProvider.get()
                PlanQueries(apolloClient)
            }
            51 -> {
                val database = container.appDatabaseProvider.get()
                val planDao = database.planDao()
                i0_2.b(planDao)
                planDao
            }
            52 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val userApi = container.userApiProvider.get()
                // Sign-up email validation has three rules: a format rule matching
                // Patterns.EMAIL_ADDRESS, a rule built from UserApi, and the shared required rule.
                // Branch 76 builds the same format rule with the same message resource but leaves
                // out the UserApi rule.
                val emailFormatText = application.getString(2132018390)
                val pattern = Patterns.EMAIL_ADDRESS
                val emailFormatError = ErrorText(emailFormatText)
                val emailFormatRule = CheckRule(pattern, emailFormatError, 2)
                val apiCheckText = application.getString(2132018389)
                val apiCheckError = ErrorText(apiCheckText)
                // The two CheckRule calls in this branch differ in their first argument (a pattern
                // versus UserApi) and in their trailing number (2 versus 1).
                val apiCheckRule = CheckRule(userApi, apiCheckError, 1)
                val requiredRule = ValidationModule.requiredRule(application)
                SignUpEmailValidator(emailFormatRule, apiCheckRule, requiredRule)
            }
            53 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val requiredRule = ValidationModule.requiredRule(application)
                // NameValidator's only rule is the required rule from ValidationModule.
                NameValidator(requiredRule)
            }
            54 -> {
                val progressRepository = container.progressRepositoryProvider.get()
                val apolloClient = container.apolloClientProvider.get()
                // ProgressService combines the local ProgressRepository with a remote source that
                // wraps the Apollo client from apolloClientProvider.
                val remoteSource = th.f_2(apolloClient)
                ProgressService(progressRepository, remoteSource)
            }
            55 -> {
                val progressDao = container.progressDaoProvider.get()
                ProgressRepository(progressDao)
            }
            56 -> {
                val database = container.appDatabaseProvider.get()
                val progressDao = database.progressDao()
                i0_2.b(progressDao)
                progressDao
            }
            57 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                AppInfoProvider(application)
            }
            58 -> {
                val context = N2_2.b(container.applicationContextModule.b)
                i0_2.b(context)
                // The three strings are read in the order first, format, second, but
                // PhoneValidator receives them in the order first, second, format. Which message
                // goes with which rule depends on the resource ids, not on the reading order.
                val firstText = context.getString(2132018398)
                val formatText = context.getString(2132018019)
                val secondText = context.getString(2132018017)
                val firstError = ErrorText(firstText)
                val firstRule = ValidationRule(2, firstError)
                val secondError = ErrorText(secondText)
                val secondRule = ValidationRule(5, secondError)
                val formatError = ErrorText(formatText)
                val formatRule = FormatRule(formatError)
                PhoneValidator(firstRule, secondRule, formatRule)
            }
            59 -> {
                val emptyError = ErrorText("")
                val rule = ValidationRule(0, emptyError)
                OptionalValidator(rule)
            }
            60 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val requiredRule = ValidationModule.requiredRule(application)
                val lengthText = application.getString(2132018337)
                val lengthError = ErrorText(lengthText)
                // Password length uses LengthRule(6) with the same message resource as branch 75.
                // Changing one of these branches without the other makes the two password
                // validators disagree.
                val lengthRule = LengthRule(6, lengthError)
                PasswordValidator(requiredRule, lengthRule)
            }
            61 -> {
                val retrofit = container.authProxyRetrofitProvider.get()
                retrofit.b(ProfileApi::class.java)
            }
            62 -> {
                val preferences = container.sharedPreferencesProvider.get()
                val userDao = container.userDaoProvider.get()
                AccountRepository(preferences, userDao)
            }
            63 -> {
                val preferences = container.sharedPreferencesProvider.get()
                val leaderboardDao = container.leaderboardDaoProvider.get()
                // LeaderboardRepository combines a local source over preferences and the
                // leaderboard DAO with a remote source built from LeaderboardApi, the Apollo
                // client and LeaderboardMapper.
                val localSource = z3.d_2(preferences, leaderboardDao)
                val leaderboardApi = container.leaderboardApiProvider.get()
                val apolloClient = container.apolloClientProvider.get()
                // The Apollo client is placed in an F_2 holder through its field a rather than
                // passed to Tf.g_2 directly.
                val apolloHolder = F_2()
                apolloHolder.a = apolloClient
                val leaderboardMapper = container.leaderboardMapperProvider.get()
                val remoteSource = Tf.g_2(leaderboardApi, apolloHolder, leaderboardMapper)
                LeaderboardRepository(localSource, remoteSource)
            }
            64 -> {
                val database = container.appDatabaseProvider.get()
                val leaderboardDao = database.leaderboardDao()
                i0_2.b(leaderboardDao)
                leaderboardDao
            }
            65 -> {
                val retrofit = container.authProxyRetrofitProvider.get()
                retrofit.b(LeaderboardApi::class.java)
            }
            66 -> LeaderboardMapper()
            67 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val lengthText = application.getString(2132017916)
                val lengthError = ErrorText(lengthText)
                // Username length uses 8 with its own message resource, which differs from the
                // password length of 6 and the nickname length of 5.
                val lengthRule = LengthRule(8, lengthError)
                val ruleText = application.getString(2132018392)
                val ruleError = ErrorText(ruleText)
                val rule = ValidationRule(3, ruleError)
                val requiredRule = ValidationModule.requiredRule(application)
                UsernameValidator(requiredRule, lengthRule, rule)
            }
            68 -> {
                val context = N2_2.b(container.applicationContextModule.b)
                i0_2.b(context)
                // The package manager is passed to i0_2.b before it is returned, the same check
                // the DAO branches use.
                val packageManager = context.packageManager
                i0_2.b(packageManager)
                packageManager
            }
            69 -> {
                val mapsApi = container.mapsApiProvider.get()
                val playServicesClient = container.playServicesClientProvider.get()
                val playServicesApi = container.playServicesApiProvider.get()
                // PlacesRepository combines the maps API with playServicesClient and
                // playServicesApi, all three taken from the container.
                PlacesRepository(mapsApi, playServicesClient, playServicesApi)
            }
            70 -> {
                val retrofit = container.mapsRetrofitProvider.get()
                retrofit.b(MapsApi::class.java)
            }
            71 -> {
                val okHttpClient = container.mapsOkHttpClientProvider.get()
                val converterFactory = container.moshiConverterFactoryProvider.get()
                val builder = s_2(5)
                // Unlike the other REST clients, this base URL is a fixed literal rather than a
                // value from ServerUrlProvider, so it does not follow changes to baseUrl.
                builder.b("https://maps.googleapis.com/")
                builder.b = okHttpClient
                (builder.d as ArrayList<Any?>).add(converterFactory)
                builder.f()
            }
            72 -> {
                // The maps client adds only the logging interceptor. It gets none of the network
                // or header interceptors that branches 14 and 21 attach.
                val loggingInterceptor = Ii.b_2()
                loggingInterceptor.b = 4
                val baseOkHttpClient = container.baseOkHttpClientProvider.get()
                val builder = baseOkHttpClient.b()
                builder.a(loggingInterceptor)
                v_2(builder)
            }
            73 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                // Branches 73 and 74 pass identical arguments and differ only in the call made:
                // Z6.c_2 here and Z6.a_2 in branch 74.
                Z6.c_2(application, null, Z6.a_2.k, G6.b_2.h0, G6.e_2.c)
            }
            74 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                Z6.a_2(application, null, Z6.a_2.k, G6.b_2.h0, G6.e_2.c)
            }
            75 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                // NewPasswordValidator combines the required rule, LengthRule(6) with the message
                // shared with branch 60, and a MatchRule built with the text provider from
                // ServiceModule.textProvider.
                val textProvider = ServiceModule.textProvider(container)
                val lengthText = application.getString(2132018337)
                val lengthError = ErrorText(lengthText)
                val lengthRule = LengthRule(6, lengthError)
                val matchText = application.getString(2132018338)
                val matchError = ErrorText(matchText)
                // MatchRule is called here with the error first and the provider second. Branch 80
                // passes the same two kinds of argument in the reverse order.
                val matchRule = MatchRule(matchError, textProvider)
                val requiredRule = ValidationModule.requiredRule(application)
                NewPasswordValidator(requiredRule, lengthRule, matchRule)
            }
            76 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                val emailFormatText = application.getString(2132018390)
                val pattern = Patterns.EMAIL_ADDRESS
                val emailFormatError = ErrorText(emailFormatText)
                val emailFormatRule = CheckRule(pattern, emailFormatError, 2)
                val requiredRule = ValidationModule.requiredRule(application)
                EmailValidator(emailFormatRule, requiredRule)
            }
            77 -> {
                // GraphQlInteractor sits above GraphQlRepository, which wraps the object from
                // graphQlSourceProvider. Branch 79 builds ApolloGraphQlSource over the Apollo
                // client.
                val textProvider = ServiceModule.textProvider(container)
                val graphQlRepository = container.graphQlRepositoryProvider.get()
                GraphQlInteractor(textProvider, graphQlRepository)
            }
            78 -> {
                val graphQlSource = container.graphQlSourceProvider.get()
                GraphQlRepository(graphQlSource)
            }
            79 -> {
                val apolloClient = container.apolloClientProvider.get()
                ApolloGraphQlSource(apolloClient)
            }
            80 -> {
                val application = N2_2.b(container.applicationContextModule.b)
                i0_2.b(application)
                // Nickname validation uses five rules in constructor order: required,
                // LengthRule(5), a ValidationRule, a MatchRule, and a CheckRule built from
                // UserApi. Four of the messages come from string resources, and the required rule
                // comes from ValidationModule.
                val userApi = container.userApiProvider.get()
                val textProvider = ServiceModule.textProvider(container)
                val lengthText = application.getString(2132018395)
                val lengthError = ErrorText(lengthText)
                val lengthRule = LengthRule(5, lengthError)
                val ruleText = application.getString(2132018396)
                val ruleError = ErrorText(ruleText)
                val rule = ValidationRule(1, ruleError)
                val matchText = application.getString(2132018397)
                val matchError = ErrorText(matchText)
                val matchRule = MatchRule(textProvider, matchError)
                val apiCheckText = application.getString(2132018393)
                val apiCheckError = ErrorText(apiCheckText)
                // This CheckRule takes the error first and UserApi second with no number, unlike
                // the three-argument form used in branch 52.
                val apiCheckRule = CheckRule(apiCheckError, userApi)
                val requiredRule = ValidationModule.requiredRule(application)
                NicknameValidator(requiredRule, lengthRule, rule, matchRule, apiCheckRule)
            }
            81 -> {
                // StringResolver is built over the Resources object from resourcesProvider.
                val resources = container.resourcesProvider.get()
                StringResolver(resources)
            }
            82 -> {
                val context = N2_2.b(container.applicationContextModule.b)
                i0_2.b(context)
                // The returned Resources belong to the context value from
                // applicationContextModule.b after the N2_2.b and i0_2.b calls.
                context.resources
            }
            83 -> {
                val context = container.applicationContextModule.b
                // Like branch 25, this takes applicationContextModule.b without N2_2.b, but unlike
                // branch 25 it still passes the value through i0_2.b.
                i0_2.b(context)
                DeviceInfo(context)
            }
            else -> throw AssertionError(providerId)
        } as T
    }
}
