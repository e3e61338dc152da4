/*
 * View action for the information pop-over of one distance type.
 */
package app.feature.stats

import com.dralatia.library.view.helpers.DistanceType

data class OpenInformationPopOver(val distanceType: DistanceType) : ViewAction
