package callbacks

import app.functions.WebViewEvent

/** Receives the events of a web page shown in a ListenerWebView. */
fun interface EventCallback {
    fun onEvent(event: WebViewEvent)
}
