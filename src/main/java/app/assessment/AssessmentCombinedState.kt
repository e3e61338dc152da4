package app.assessment

import com.dralatia.library.view.helpers.DistanceType

/** The player profile's assessment section: the player's assessment result (null before the first one) and the distance unit. */
data class AssessmentCombinedState(
    val assessmentInformationViewState: AssessmentInformation?,
    val distanceType: DistanceType,
)
