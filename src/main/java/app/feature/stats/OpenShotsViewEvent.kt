package app.feature.stats

import com.dralatia.library.enums.AssessmentCategory

/**
 * Configuration event opening shots for one assessment category. Its equality depends on category
 * alone.
 */
data class OpenShotsViewEvent(
    val category: AssessmentCategory,
) : SetConfigurationBase {

    // Shares its display name with the view action of the same purpose
    override fun toString(): String = "OpenShotsView(category=$category)"
}
