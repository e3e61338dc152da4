/*
 * Stand-in sign-in server (Keycloak, OpenID Connect), which is not rebuilt: the realm "main" at
 * `realms/main` with its discovery document, its authorization endpoint (the login form's answer: an
 * account of the stand-in back end, or one of the server's own [accounts] that the back end does not know (its session
 * then one with no profile there, until CompleteUser gives it one), by e-mail and password, gets a one-time code on the redirect; a
 * wrong password, access_denied) and its token endpoint (the code, once, with its client, redirect
 * and PKCE verifier, for tokens: the back end's session token as the access token, for 300 s, a
 * refresh token, which renews them once, and an unsigned ID token; a refresh token of the back end's, which an e-mail
 * session gets to move to the server, is redeemed for that session). HTTPS on a loopback port, as
 * AppAuth takes https alone, with the self-signed certificate for 127.0.0.1 in signin.p12 beside
 * this file (password "standin"), which a client trusts through [sslContext].
 */
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class StandInSignInServer(private val backEnd: StandInServer, keyStoreFile: File = File("stubs/server/signin.p12")) {
    private class Grant(val token: String, val clientId: String?, val redirectUri: String?, val nonce: String?, val challenge: String?)

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val keyStore = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, PASSWORD) } }
    /** TLS with the server's certificate: the server's key, and the trust of a client that talks to it. */
    val sslContext: SSLContext = SSLContext.getInstance("TLS").apply {
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, PASSWORD) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }.trustManagers, null)
    }
    private val codes = HashMap<String, Grant>()
    /** The refresh tokens given, each once, with the grant they renew. */
    private val refreshTokens = HashMap<String, Grant>()
    private var server: HttpsServer? = null
    /** The server's own accounts (e-mail to password), which the back end does not know. */
    val accounts = HashMap<String, String>()

    val baseUrl: String get() = "https://127.0.0.1:${server!!.address.port}/"
    private val realm: String get() = baseUrl + "realms/main"

    fun start(port: Int = 0): StandInSignInServer {
        val s = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.httpsConfigurator = HttpsConfigurator(sslContext)
        s.createContext("/realms/main/") { exchange -> exchange.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/realms/main/")
        val params = (listOfNotNull(exchange.requestURI.rawQuery) + exchange.requestBody.readBytes().decodeToString())
            .flatMap { it.split('&') }.filter { '=' in it }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
        when (path) {
            ".well-known/openid-configuration" -> answer(exchange, 200, mapOf("issuer" to realm,
                "authorization_endpoint" to "$realm/protocol/openid-connect/auth", "token_endpoint" to "$realm/protocol/openid-connect/token",
                "end_session_endpoint" to "$realm/protocol/openid-connect/logout", "jwks_uri" to "$realm/protocol/openid-connect/certs",
                "response_types_supported" to listOf("code"), "subject_types_supported" to listOf("public"),
                "id_token_signing_alg_values_supported" to listOf("none"), "code_challenge_methods_supported" to listOf("S256")))
            "protocol/openid-connect/auth" -> {
                val token = backEnd.signIn(params["username"], params["password"])
                    ?: params["username"]?.takeIf { accounts[it] == params["password"] && params["password"] != null }?.let(backEnd::signInWithoutProfile)
                val reply = if (token == null) "error=access_denied" else "code=" + UUID.randomUUID().toString().also {
                    codes[it] = Grant(token, params["client_id"], params["redirect_uri"], params["nonce"], params["code_challenge"])
                }
                exchange.responseHeaders.add("Location", params["redirect_uri"] + "?" + reply +
                    (params["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") } ?: ""))
                exchange.sendResponseHeaders(302, -1)
            }
            "protocol/openid-connect/token" -> {
                val grant = when (params["grant_type"]) {
                    "authorization_code" -> codes.remove(params["code"] ?: "")?.takeIf {
                        it.redirectUri == params["redirect_uri"] && it.challenge == params["code_verifier"]?.let(::s256)
                    }
                    "refresh_token" -> refreshTokens.remove(params["refresh_token"] ?: "")
                        ?: params["refresh_token"]?.takeIf(backEnd::knowsToken)?.let { Grant(it, params["client_id"], null, null, null) }
                    else -> null
                }?.takeIf { it.clientId == params["client_id"] }
                if (grant == null) {
                    answer(exchange, 400, mapOf("error" to "invalid_grant", "error_description" to "Code not valid"))
                } else {
                    val now = System.currentTimeMillis() / 1000
                    val claims = mapOf("iss" to realm, "sub" to grant.token, "aud" to grant.clientId, "iat" to now, "exp" to now + 300,
                        "nonce" to grant.nonce)
                    answer(exchange, 200, mapOf("access_token" to grant.token, "token_type" to "Bearer", "expires_in" to 300,
                        "refresh_token" to UUID.randomUUID().toString().also { refreshTokens[it] = grant },
                        "scope" to "openid profile offline_access",
                        "id_token" to base64(json.toJson(mapOf("alg" to "none"))) + "." + base64(json.toJson(claims)) + "."))
                }
            }
            else -> exchange.sendResponseHeaders(404, -1)
        }
    }

    private fun answer(exchange: HttpExchange, code: Int, body: Any) {
        val bytes = json.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")
    private fun base64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())
    private fun s256(verifier: String) = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))

    private companion object {
        val PASSWORD = "standin".toCharArray()
    }
}
