package server

import app.api.ClubApiService
import app.api.SessionApi
import app.auth.api.TokenExchangeApi
import com.dralatia.library.service.api.models.EmptyRequest
import com.dralatia.library.service.api.stats.models.AddUserClubRequest
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.IsEmailInUseRequest
import com.dralatia.library.service.api.user.models.LoginRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import service.api.SystemApi
import userapi.UserApi

/** One request of each REST API of the app, through its Retrofit interface and JSON adapters. */
class StandInServerTest {
    private val server = StandInServer().start()
    private var token: String? = null

    private fun <T> api(type: Class<T>, path: String = "auth-proxy/"): T {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.addHeader("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl(server.baseUrl + path).client(client)
            .addConverterFactory(MoshiConverterFactory.create()).build().create(type)
    }

    @After
    fun stop() = server.stop()

    private fun signUp(email: String = "ann@example.com") = runBlocking {
        token = api(UserApi::class.java).createUser(CreateUserRequest(email, "secret1", "Ann")).result!!.token
    }

    @Test
    fun signUpThenSignInChecksThePassword() = runBlocking {
        val users = api(UserApi::class.java)
        assertEquals(false, users.isEmailInUse(IsEmailInUseRequest("ann@example.com")).result!!.inUse)
        signUp()
        assertEquals(true, users.isEmailInUse(IsEmailInUseRequest("ann@example.com")).result!!.inUse)
        assertEquals(1004, users.login(LoginRequest("ann@example.com", "wrong")).error!!.code)
        assertEquals("Ann", users.login(LoginRequest("ann@example.com", "secret1")).result!!.user.profileName)
    }

    @Test
    fun systemDataParses() = runBlocking {
        val system = api(SystemApi::class.java)
        assertEquals("3.0.0", system.getMinClientVersion().result!!.minVersionNumber)
        assertEquals(3, system.getInitialData().result!!.contactUsTopics.size)
    }

    @Test
    fun anAddedClubIsInTheBag() = runBlocking {
        signUp()
        val clubs = api(ClubApiService::class.java, "")
        assertEquals("Driver", clubs.addUserClub(AddUserClubRequest("driver", "Big stick")).result!!.club.displayName)
        assertEquals(listOf("Big stick"), clubs.getUserClubs().result!!.userClubs.map { it.nickname })
    }

    @Test
    fun logoutEndsTheSessionAndItsTokenExchange() = runBlocking {
        signUp()
        val exchange = api(TokenExchangeApi::class.java, "api/appsbff/")
        assertTrue(exchange.tokenExchange(EmptyRequest()).result!!.refreshToken.isNotEmpty())
        assertNull(api(SessionApi::class.java).logout().error)
        assertEquals(401, exchange.tokenExchange(EmptyRequest()).error!!.code)
    }
}
