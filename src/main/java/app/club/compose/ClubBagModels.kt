package app.club.compose

import app.mvi.ViewState
import tags.TagColor

/** A club of the redesigned bag: its name, its model (if named) and its chip. */
data class ClubItem(val name: String, val model: String?, val spec: ClubSpec)

/** A club's chip: its type's colour, short label and icon. */
data class ClubSpec(val tagColor: TagColor, val label: String, val iconRes: Int)

/** The state of the redesigned bag (MyBagFragment on ComposeStateHolderB). */
interface ClubBagState : ViewState

/** The bag's one state: ClubBag lists its clubs. */
object ClubScreenState : ClubBagState

/** The state of a club's details in the redesigned bag (its ClubDetailFragment on ComposeStateHolderA). */
interface ClubDetailState : ViewState

/** The details' one state. */
object ApproachData : ClubDetailState
