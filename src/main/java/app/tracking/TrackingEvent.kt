package app.tracking

import models.NamedProperties

/**
 * What the user did on an assignment's details, for analytics (AssignmentDetailsViewModel sends
 * them by kind): 0 practises the assignment again, 2 opens the coach's page; the player profile
 * (StatsViewModel) sends 4 when it opens the coach and 7 when it opens the bag; the e-mail login
 * (SignUpViewModel) 20 for its sign-up link and 25 for the club banner's Change. No other kind has a
 * caller; the names are this reading of the actions (nothing else names them).
 */
class TrackingEvent(private val kind: Int) : NamedProperties {
    override val name: String get() = when (kind) {
        0 -> "Practice Assignment Again"
        2 -> "Open Coach Page"
        4 -> "Profile Open Coach"
        7 -> "Profile Open My Bag"
        20 -> "Login Open Sign Up"
        25 -> "Login Change Club"
        else -> throw IllegalArgumentException("Unknown assignment event $kind")
    }

    override val properties: Map<String, Any?>? get() = null
}
