package analytics2

import models.NamedProperties

/** A tap on one of an event's leaderboard categories: the user's own or another, of a private or public event. */
internal data class OpenLeaderboardCategoryEvent(
    private val isMyCategory: Boolean,
    private val isPrivateEvent: Boolean,
) : NamedProperties {
    override val name: String = "Open Leaderboard Category"
    override val properties = mapOf(
        "Category" to if (isMyCategory) "Mine" else "Other",
        "Type" to if (isPrivateEvent) "Private" else "Public",
    )
}
