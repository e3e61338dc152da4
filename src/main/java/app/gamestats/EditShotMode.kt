package app.gamestats

/**
 * EditShotFragment's state: picking the edit to make (a club to move the shots to), asking whether to move them
 * (the "ReassignShots" dialog), or moving them.
 */
enum class EditShotMode { PICKING, ARE_YOU_SURE, CLOSING }

/** [EditShotMode] under the name the page's dialog answers (EditShotStateAction) call it. */
typealias EditShotState = EditShotMode
