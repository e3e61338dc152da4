package clubselection

import uistate.ClubsState

/** The club list shows. */
object LoadedState : ClubsState
