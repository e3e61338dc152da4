package clubselection

import uistate.ClubsState

/** No clubs: the empty page shows. */
object EmptyState : ClubsState
