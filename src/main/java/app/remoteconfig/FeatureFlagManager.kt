package app.remoteconfig

/** The app's feature flags (keys such as "is_angry_birds_enabled"), read from the remote configuration. */
class FeatureFlagManager(private val remoteConfigService: RemoteConfigService) {
    fun isEnabled(key: String): Boolean = remoteConfigService.getBoolean(key)

    fun getBoolean(key: String): Boolean = isEnabled(key)
}
