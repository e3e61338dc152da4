/*
 * Passes dispatcher.b a PageLoader built from a new empty buffer, the request and index 0.
 */
package app.pages

import Yh.y_2
import app.dispatch.ComposeState

class FirstListCollector(private val source: Listener, private val request: ComposeState) {
    suspend fun y_2.collect() {
        val buffer = ArrayList<Any?>()
        source.dispatcher.b(PageLoader(buffer, request, 0))
    }
}
