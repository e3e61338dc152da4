package app.leaderboard

import com.dralatia.library.view.model.Club

/** Represents an item in the club list adapter display. */
data class ClubListItem(
    val guid: String,
    val title: String,
    val subtitle: String?,
    val tailText: String,
    val editing: Boolean,
    val isHidden: Boolean,
    val club: Club,
    val displayOrder: Int
)
