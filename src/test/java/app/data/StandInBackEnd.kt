package app.data

import android.content.Context
import androidx.room.Room
import app.assignment3.ActivitiesConverter
import app.data.converter.OffsetDateTimeTypeConverter
import app.insight.InsightTypeHolder
import app.range.LeaderboardCategoriesConverter
import app.range.SponsorsConverter
import com.dralatia.library.persistence.AppDatabase
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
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

    fun <T> api(type: Class<T>, path: String = "auth-proxy/"): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.addHeader("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(server.baseUrl + path).client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(type)
    }
}
