package app.bravalor

import com.dralatia.library.view.model.Club

/** The user's clubs have arrived; null when a club selection replaced the list. */
data class ClubsLoaded(val clubs: List<Club>?) : BravaLorState
