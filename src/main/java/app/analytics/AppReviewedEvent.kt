/*
 * Analytics event named AppReviewed that reports the outcome's value under the key Outcome.
 */
package app.analytics

import models.NamedProperties

data class AppReviewedEvent(val outcome: AppReviewOutcome) : NamedProperties {
    override val name: String get() = "AppReviewed"
    override val properties: Map<String, Any?> = mapOf("Outcome" to outcome.value)
}
