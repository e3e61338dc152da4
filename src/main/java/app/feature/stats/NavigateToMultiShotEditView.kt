/*
 * Navigation event carrying club, game id, range name and edit flag.
 */
package app.feature.stats

import com.dralatia.library.view.model.Club

data class NavigateToMultiShotEditView(
    val club: Club,
    val gameId: String,
    val rangeName: String,
    val allowEdit: Boolean,
) : NavigationEvent
