/*
 * Immutable screen state for assignment details: the assignment, null until loaded, plus the
 * distance and speed unit settings.
 */
package app.assignment

import app.activity.ActivityModel
import app.mvi.ViewState as UiState
import app.dralatia.mappers.AngleMode
import com.dralatia.library.view.helpers.DistanceType

data class AssignmentDetailsState(
    val assignment: ActivityModel?,
    val distanceType: DistanceType,
    val speedType: AngleMode,
) : UiState
