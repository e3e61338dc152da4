package app.data

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import net.openid.appauth.AuthorizationRequest
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import server.StandInSignInServer
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * The sign-in server (Keycloak) on, as a stand-in beside [backEnd]'s, for one test: the app's `auth_url` setting points
 * at it, the test JVM's HTTPS trusts its certificate, and a browser is installed for AppAuth to open its pages in.
 */
class StandInSignIn(private val backEnd: StandInApp) : ExternalResource() {
    val server = StandInSignInServer(backEnd.server).start()
    private val defaultSockets = HttpsURLConnection.getDefaultSSLSocketFactory()

    override fun before() {
        shadowOf(backEnd.app.packageManager).getInternalMutablePackageInfo(backEnd.app.packageName)
            .applicationInfo!!.metaData.putString("auth_url", server.baseUrl)
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext.socketFactory)
        installBrowser()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to true))
    }

    override fun after() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_keycloak_enabled" to false))
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets)
        server.stop()
    }

    /** The browser's part: [email] signs in with [password] on the sign-in page of [request]; gives the server's redirect to the app. */
    fun redirectOf(request: AuthorizationRequest, email: String, password: String): Uri {
        val page = request.toUri().buildUpon().appendQueryParameter("username", email).appendQueryParameter("password", password)
        val connection = URL(page.build().toString()).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        return Uri.parse(connection.getHeaderField("Location")).also { connection.disconnect() }
    }
}

/**
 * A browser that AppAuth can open the sign-in server's pages in. Without one, AppAuth's intent
 * throws ActivityNotFoundException in the page's effect coroutine, and Crashlytics' handler
 * for an uncaught exception, finding no default handler in the test JVM, ends it (System.exit(1)).
 */
fun installBrowser() {
    val app = RuntimeEnvironment.getApplication()
    val browser = ComponentName("org.example.browser", "org.example.browser.Browse")
    val packages = shadowOf(app.packageManager)
    packages.installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
    packages.addActivityIfNotPresent(browser)
    packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
        addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
    })
}

/**
 * AppAuth's start of its sign-in or end-session page from [activity], once it has built the request: Robolectric logs
 * every activity start of the test (the launcher's and ActivityScenario's too), so the wait takes the one that carries it.
 */
fun awaitAppAuthStart(activity: Activity): ShadowActivity.IntentForResult =
    waitFor { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.hasExtra("authRequest") } }!!
