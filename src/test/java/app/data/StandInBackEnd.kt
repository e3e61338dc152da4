package app.data

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import kotlinx.coroutines.runBlocking
import userapi.UserApi
import app.api.CustomSwitchViews
import app.event2.EventApi
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import androidx.room.Room
import app.assignment3.ActivitiesConverter
import app.di.ServiceModule
import app.data.converter.OffsetDateTimeTypeConverter
import app.insight.InsightTypeHolder
import app.range.LeaderboardCategoriesConverter
import app.range.SponsorsConverter
import com.dralatia.library.persistence.AppDatabase
import com.squareup.moshi.Moshi
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServer

/** The app's Room database in memory, with the type converters its tables need. */
fun inMemoryAppDatabase(context: Context, moshi: Moshi = Moshi.Builder().build()): AppDatabase =
    Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addTypeConverter(InsightTypeHolder(moshi))
        .addTypeConverter(SponsorsConverter(moshi))
        .addTypeConverter(LeaderboardCategoriesConverter(moshi))
        .addTypeConverter(OffsetDateTimeTypeConverter())
        .addTypeConverter(ActivitiesConverter(moshi))
        .build()

/** REST clients of the stand-in back end that send the signed-in user's token, once [token] is set. */
class StandInClients(private val server: StandInServer) {
    var token: String? = null

    private fun client() = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request().newBuilder()
        token?.let { request.addHeader("Authorization", "Bearer $it") }
        chain.proceed(request.build())
    }.build()

    fun <T> api(type: Class<T>, path: String = "auth-proxy/"): T =
        Retrofit.Builder().baseUrl(server.baseUrl + path).client(client())
            .addConverterFactory(MoshiConverterFactory.create()).build().create(type)

    /** The GraphQL client, at the address the app uses. */
    fun apollo(): ApolloClient = ApolloClient.Builder().serverUrl(server.baseUrl + "api/appsbff/graphql").okHttpClient(client()).build()

    /** The app's event service over these clients. */
    fun events(): CustomSwitchViews = CustomSwitchViews(api(EventApi::class.java), apollo())
}

/** Points the app's `base_url` and `gwen_url` (the progression service's path on it) manifest settings at [baseUrl] (the stand-in back end's address). */
fun pointBaseUrlAt(app: Application, baseUrl: String) {
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        .applicationInfo!!.metaData.apply { putString("base_url", baseUrl); putString("gwen_url", baseUrl + "gwen/graphql") }
}

/** The app's own singleton component, with its `base_url` pointed at [server]. */
fun appServices(app: Application, server: StandInServer): ServiceModule {
    pointBaseUrlAt(app, server.baseUrl)
    return (app as GeneratedComponentManager<*>).generatedComponent() as ServiceModule
}

/** Runs the main looper until [what] gives a value (about 10 s at most: Room's invalidation and the stand-in run on other threads, slow under load); null if it never does. */
fun <T> waitFor(what: () -> T?): T? {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        what()?.let { return it }
        Thread.sleep(10)
    }
    return null
}

/** Ann signs up on [server] and accepts the latest privacy policy there; the app's stored session is hers, policy accepted. */
fun signInWithPolicyAccepted(app: Application, server: StandInServer) {
    val clients = StandInClients(server)
    val created = runBlocking { clients.api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!! }
    clients.token = created.token
    runBlocking { clients.api(UserApi::class.java).updateUser(UpdateUserRequest("ann@example.com", acceptLatestPrivacyPolicy = true)) }
    app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putString("com.dralatia.community.userToken", created.token)
        .putString("id", created.user.id).putBoolean("accepts_latest_privacy_policy", true).commit()
}

/** The device's GPS reports [latitude], [longitude] now. */
fun simulateGps(app: Application, latitude: Double, longitude: Double) {
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        accuracy = 10f
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    })
}

/** Location is allowed and on, and the device's GPS is at [latitude], [longitude]. */
fun locationOnAt(app: Application, latitude: Double, longitude: Double) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).setLocationEnabled(true)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    simulateGps(app, latitude, longitude)
}
