// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection: wraps a URL connection to
// time it. Nothing is measured or sent here, so the connection is handed back as it is.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
