package app.remoteconfig

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote configuration: the values Firebase Remote Config holds for each key. */
class RemoteConfigService(
    private val remoteConfig: FirebaseRemoteConfig,
    private val crashlytics: FirebaseCrashlytics,
) {
    fun getBoolean(key: String): Boolean = remoteConfig.getBoolean(key)
}
