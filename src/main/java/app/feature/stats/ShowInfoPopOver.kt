/*
 * Navigation event that shows the info pop-over for a distance type.
 */
package app.feature.stats

import com.dralatia.library.view.helpers.DistanceType

data class ShowInfoPopOver(
    val distanceType: DistanceType
) : StatsNavigationEvent
