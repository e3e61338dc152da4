// Stand-in for com.google.firebase.perf.session.SessionManager: holds the id of the performance
// session, a random id made when the process starts.
package com.google.firebase.perf.session

import java.util.UUID

class SessionManager private constructor() {

    val sessionId: String = UUID.randomUUID().toString().replace("-", "")

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
