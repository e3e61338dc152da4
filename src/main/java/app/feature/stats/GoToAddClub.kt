/*
 * A club action that carries the club to open in the add-club flow.
 */
package app.feature.stats

import com.dralatia.library.view.model.Club

data class GoToAddClub(val club: Club) : ClubAction
