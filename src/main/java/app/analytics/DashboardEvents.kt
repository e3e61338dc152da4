package app.analytics

import models.NamedProperties

/** Home's plain analytics events, named by their type. */
enum class AnalyticsEventType(val eventName: String) {
    APP_SENTIMENT_POSITIVE("App Sentiment Positive"),
    APP_SENTIMENT_NEGATIVE("App Sentiment Negative"),
    APP_REVIEWED("App Reviewed"),
    CLICKED_CONTACT_US("Clicked Contact Us"),
}

/** An event with no properties, of the given type. */
data class AnalyticsEvent(val type: AnalyticsEventType) : NamedProperties {
    override val name: String get() = type.eventName
    override val properties: Map<String, Any?>? get() = null
}

/** A search for the ranges nearby; automatic when Home opens, else started by the user. */
data class LocationSearchEvent(val automatic: Boolean) : NamedProperties {
    override val name: String get() = "Location Search"
    override val properties: Map<String, Any?> get() = mapOf("Automatic" to automatic)
}

/** The user checks in by hand (scanning a bay's code). */
object ManualCheckInEvent : NamedProperties {
    override val name: String get() = "Manual Check In"
    override val properties: Map<String, Any?>? get() = null
}
