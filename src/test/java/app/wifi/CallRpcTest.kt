package app.wifi

import app.data.StandInApp
import app.error.RangeNotFoundException
import app.error.UnknownRpcException
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.FavoriteRangeRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import userapi.UserApi
import java.io.IOException

/**
 * RequestHelpers.callRpc, which every request of the range jobs goes through, on the home-range
 * call (UserApi.setFavoriteRange) against the stand-in back end: a result, a known RPC code, an
 * unknown one and a transport failure each come back as the Result the view models match on.
 */
@RunWith(RobolectricTestRunner::class)
class CallRpcTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private var token: String? = null
    private val api: UserApi = Retrofit.Builder().baseUrl(server.baseUrl + "auth-proxy/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.addHeader("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create()).build().create(UserApi::class.java)

    private fun signUp() = runBlocking {
        token = api.createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")).result!!.token
    }

    private fun setHomeRange(id: Int) = runBlocking {
        RequestHelpers.callRpc { api.setFavoriteRange(FavoriteRangeRequest(id)) }
    }

    @Test
    fun aKnownRangeBecomesTheHomeRange() {
        signUp()
        assertEquals(101, setHomeRange(101).getOrThrow().user.favoriteRangeId)
    }

    @Test
    fun errorCodesAndTransportFailuresBecomeFailures() {
        // 1051 is a known code: its own exception type.
        signUp()
        assertTrue(setHomeRange(999).exceptionOrNull() is RangeNotFoundException)
        // A code the app does not know (the back end's 401 without a session).
        token = null
        assertTrue(setHomeRange(101).exceptionOrNull() is UnknownRpcException)
        // No back end at all: the transport's own exception.
        server.stop()
        assertTrue(setHomeRange(101).exceptionOrNull() is IOException)
    }
}
