// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is not served by
// Maven Central). Analytics is an outside service: events and user properties are checked as the
// service would take them and then dropped; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    private var collectionEnabled = true

    fun logEvent(name: String, params: Bundle?) {
        require(name.isNotEmpty()) { "Event name is empty" }
    }

    fun setUserProperty(name: String, value: String?) {
        require(name.isNotEmpty()) { "User property name is empty" }
    }

    fun setUserId(id: String?) {}

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun resetAnalyticsData() {}

    companion object {
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            synchronized(this) { instance ?: FirebaseAnalytics().also { instance = it } }
    }
}
