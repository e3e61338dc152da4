package assistant

import android.content.pm.PackageManager
import app.config.sync.AppModuleHolder
import app.graphql.operations.AuthenticateUserMutation
import app.graphql.operations.GetProgressionQuery
import app.progression.Progression
import com.apollographql.apollo3.ApolloClient

/**
 * The progression service (Gwen; the player profile's view model asks it while `is_gwen_enabled` is
 * on): TabIndicatorAdapter's fetchApiToken and fetchInfo (an R8-merged class that stays out), taken
 * in place under the names the view model calls. Its GraphQL endpoint is the manifest's `gwen_url`.
 */
class AssistantService {

    private fun client(token: String): ApolloClient {
        val app = AppModuleHolder.app
        val url = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.getString("gwen_url")!!
        return ApolloClient.Builder().serverUrl(url).addHttpHeader("Authorization", "Bearer $token").build()
    }

    /** A token of the progression service for the user (AuthenticateUser, with the app's key). */
    suspend fun fetchToken(): String =
        client("<GWEN_API_TOKEN>").mutation(AuthenticateUserMutation()).execute().dataAssertNoErrors.authenticateUser.token

    /** The user's progression: its title and, once they have started it, their step. */
    suspend fun fetchContent(gwenToken: String): Progression {
        val progression = client(gwenToken).query(GetProgressionQuery()).execute().dataAssertNoErrors.progression
        return Progression(title = progression.title, userState = progression.userState)
    }
}
