package app.account

import app.data.StandInApp
import com.dralatia.library.enums.Stance
import com.dralatia.library.service.api.user.models.CreateUserRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The signed-in user as the app's own UserRepository reads it from the back end (GraphQL GetUser),
 * as the account refresh after a sign-in does, against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class UserFlowTest {

    @get:Rule val standIn = StandInApp()
    private val app = RuntimeEnvironment.getApplication()
    private val repository = standIn.services.userRepository()

    @Test
    fun theSignedInUserIsReadFromTheBackEndAndKept() = runBlocking {
        repository.userApi.createUser(CreateUserRequest("ann@example.com", "secret1", "AnnPlays"))
        repository.loginWithEmail("ann@example.com", "secret1").getOrThrow()
        repository.updateStance(Stance.LEFT).getOrThrow()

        val user = repository.loadUserSafely().getOrThrow()

        assertEquals("AnnPlays", user.profileName)
        assertEquals(Stance.LEFT, user.stance)
        assertEquals(Stance.LEFT.id, app.getSharedPreferences("MyPref", 0).getInt("stance", -1))
    }

    @Test
    fun withoutASessionNoUserIsGiven() = runBlocking {
        assertTrue(repository.loadUserSafely().isFailure)
    }
}
