package profile

import app.account.UserMapper
import app.account.UserRepository
import app.account.UserStore
import app.config.sync.UserPrefs
import app.core3.ModuleBindings
import app.di.ComponentHolder
import app.di.ServiceModule
import app.io.HeaderInterceptor
import app.io.TokenStore
import app.skill.SkillString
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServer
import userapi.UserApi

/**
 * The user repository as the app's DI builds it (LazyProviders.createClientFactory), on the app's
 * "MyPref" preferences and a UserApi against the stand-in back end, with the app's token header.
 */
class StandInUser(server: StandInServer) {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private val prefs = app.getSharedPreferences("MyPref", 0)

    /**
     * The base URL ends with a slash, as Retrofit requires for resolving relative paths.
     */
    val api: UserApi = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/")
        .client(OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(TokenStore(prefs), FirebaseCrashlytics.getInstance())).build())
        .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)

    /**
     * UserStore gets an empty flow, which emits nothing, and ModuleBindings gets the ServiceModule
     * and a ComponentHolder built on it.
     */
    val repository: UserRepository = ServiceModule(ApplicationContextModule(app)).let { services ->
        UserRepository(api, UserPrefs(app, prefs, SkillString), UserStore(emptyFlow()), UserMapper,
            ModuleBindings(services, 0, ComponentHolder(services)))
    }
}
