/*
 * Sends the token, null or not, as an AccessTokenReceived, suspending until tokenFlow's collector
 * takes it.
 */
package app.map

suspend fun deliverToken(client: AuthWebViewClient, token: String?) {
    client.tokenChannel.send(AccessTokenReceived(token))
}
