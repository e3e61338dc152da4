// Stand-in for com.google.firebase.perf.config.RemoteConfigManager: the performance SDK's remote
// settings. There is no remote config here, so every value is the default it is asked with.
package com.google.firebase.perf.config

class RemoteConfigManager private constructor() {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = defaultValue

    fun getLong(key: String, defaultValue: Long): Long = defaultValue

    fun getDouble(key: String, defaultValue: Double): Double = defaultValue

    fun getString(key: String, defaultValue: String): String = defaultValue

    companion object {
        private val instance = RemoteConfigManager()

        @JvmStatic
        fun getInstance(): RemoteConfigManager = instance
    }
}
