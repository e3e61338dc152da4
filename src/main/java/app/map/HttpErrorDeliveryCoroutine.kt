/*
 * Sends the response as an ErrorReceived, suspending until tokenFlow's collector receives it.
 */
package app.map

import android.webkit.WebResourceResponse

suspend fun deliverHttpError(client: AuthWebViewClient, response: WebResourceResponse) {
    client.tokenChannel.send(ErrorReceived(response))
}
