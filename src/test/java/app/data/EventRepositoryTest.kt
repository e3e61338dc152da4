package app.data

import android.content.Context
import androidx.room.Room
import app.api.CustomSwitchViews
import app.assignment3.ActivitiesConverter
import app.data.converter.OffsetDateTimeTypeConverter
import app.event2.EventApi
import app.event3.EventStatus
import app.insight.InsightTypeHolder
import app.range.LeaderboardCategoriesConverter
import app.range.SponsorsConverter
import com.dralatia.library.enums.GameMode
import com.dralatia.library.persistence.AppDatabase
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.StandInServer
import userapi.UserApi

/** The events of the selected range, and joining one, through the event repository: the stand-in back end, and Room. */
@RunWith(RobolectricTestRunner::class)
class EventRepositoryTest {
    private val server = StandInServer().start()
    private var token: String? = null
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().build()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .addTypeConverter(InsightTypeHolder(moshi))
        .addTypeConverter(SponsorsConverter(moshi))
        .addTypeConverter(LeaderboardCategoriesConverter(moshi))
        .addTypeConverter(OffsetDateTimeTypeConverter())
        .addTypeConverter(ActivitiesConverter(moshi))
        .build()
    private val prefs = context.getSharedPreferences("events", Context.MODE_PRIVATE)
    private val repository = EventRepository(EventLocalStore(prefs, db.getSyncDao()), CustomSwitchViews(api(EventApi::class.java)))

    private fun <T> api(type: Class<T>): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.addHeader("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/").client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(type)
    }

    private fun storedJoined(id: String): String? =
        db.query("SELECT userJoined FROM events WHERE id = ?", arrayOf(id)).use { assertTrue(it.moveToFirst()); it.getString(0) }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun loadTheSelectedRangesEventsThenJoinAndLeaveOne() = runBlocking {
        token = api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!!.token
        prefs.edit().putString("EVENT_RANGE_ID", "101").commit()

        val events = repository.getRangeEvents().getOrThrow()
        val event = events.eventsByRange.single()
        assertEquals("Spring Long Drive", event.name)
        assertEquals(EventStatus.ONGOING, event.status)
        assertEquals(GameMode.LONG_DRIVE, event.gameMode)
        assertTrue(events.eventsByUser.isEmpty())
        assertNull(storedJoined(event.id))

        repository.getParticipant(event.id).getOrThrow()
        assertNotNull(storedJoined(event.id))
        assertEquals(listOf(event.id), repository.getRangeEvents().getOrThrow().eventsByUser.map { it.id })

        repository.removeParticipant(event.id).getOrThrow()
        assertTrue(repository.getRangeEvents().getOrThrow().eventsByUser.isEmpty())
    }
}
