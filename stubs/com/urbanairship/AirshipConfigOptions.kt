// Stand-in for Urban Airship's com.urbanairship.AirshipConfigOptions: the app key, secret and flags
// that take-off is given. Nothing is sent anywhere, so they are only kept.
package com.urbanairship

/**
 * The Builder collects key, secret and flags, and build copies them into read-only fields;
 * analytics starts on, production off and log level at INFO.
 */
class AirshipConfigOptions private constructor(builder: Builder) {
    @JvmField val appKey: String? = builder.appKey
    @JvmField val appSecret: String? = builder.appSecret
    @JvmField val inProduction: Boolean = builder.inProduction
    @JvmField val analyticsEnabled: Boolean = builder.analyticsEnabled
    @JvmField val logLevel: Int = builder.logLevel

    class Builder {
        internal var appKey: String? = null
        internal var appSecret: String? = null
        internal var inProduction = false
        internal var analyticsEnabled = true
        internal var logLevel = android.util.Log.INFO

        fun setAppKey(appKey: String?): Builder = apply { this.appKey = appKey }
        fun setAppSecret(appSecret: String?): Builder = apply { this.appSecret = appSecret }
        fun setInProduction(inProduction: Boolean): Builder = apply { this.inProduction = inProduction }
        fun setAnalyticsEnabled(enabled: Boolean): Builder = apply { this.analyticsEnabled = enabled }
        fun setLogLevel(logLevel: Int): Builder = apply { this.logLevel = logLevel }
        fun build(): AirshipConfigOptions = AirshipConfigOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
