package profile

import app.account.UserMapper
import app.account.UserRepository
import app.account.UserStore
import app.config.sync.UserPrefs
import app.core3.ModuleBindings
import app.di.ComponentHolder
import app.di.ServiceModule
import app.skill.SkillString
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
 * "MyPref" preferences and a UserApi against the stand-in back end. The session token the
 * repository stores is sent as the stand-in reads it (the app's header interceptor is still out).
 */
class StandInUser(server: StandInServer) {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("MyPref", 0)

    val api: UserApi = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            prefs.getString("com.dralatia.community.userToken", null)
                ?.let { request.addHeader("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)

    val repository: UserRepository = ServiceModule(ApplicationContextModule(app)).let { services ->
        UserRepository(api, UserPrefs(app, prefs, SkillString), UserStore(emptyFlow()), UserMapper,
            ModuleBindings(services, 0, ComponentHolder(services)))
    }
}
