package clubselection

import uistate.ClubsState

/** The loader shows. */
object LoadingState : ClubsState
