package common

import com.dralatia.library.view.model.SkillLevel

/*
 * Property helpers of the analytics events (app.events2.AnalyticsEvent, ProfileCompletedEvent).
 */

/** An event's one property. */
fun create(name: String, value: String): Map<String, String> = mapOf(name to value)

/** A skill level as the analytics events name it. */
fun skillLevelName(level: SkillLevel): String = when (level) {
    SkillLevel.BEGINNER -> "Beginner"
    SkillLevel.NOVICE -> "Novice"
    SkillLevel.INTERMEDIATE -> "Intermediate"
    SkillLevel.ADVANCED -> "Advanced"
    SkillLevel.ELITE -> "Elite"
}
