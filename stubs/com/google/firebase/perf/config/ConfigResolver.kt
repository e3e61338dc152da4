// Stand-in for com.google.firebase.perf.config.ConfigResolver: the performance SDK's settings
// resolver, one per process. Nothing here reads settings from it.
package com.google.firebase.perf.config

class ConfigResolver private constructor() {

    companion object {
        private val instance = ConfigResolver()

        @JvmStatic
        fun getInstance(): ConfigResolver = instance
    }
}
