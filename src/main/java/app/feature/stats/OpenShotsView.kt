/*
 * View action to open the shots view for one assessment category.
 */
package app.feature.stats

import com.dralatia.library.enums.AssessmentCategory

data class OpenShotsView(val category: AssessmentCategory) : ViewAction
