/*
 * Carries a distance unit from the view model to the assessment info screen.
 */
package leaderboard2

import com.dralatia.library.view.helpers.DistanceType

data class OpenAssessmentInfoAction(val distanceType: DistanceType)
