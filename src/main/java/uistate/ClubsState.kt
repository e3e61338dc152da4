package uistate

/** Which part of the bag screen is visible: the empty page, the loader or the club list. */
interface ClubsState
