/*
 * Approach challenge configuration holding the chosen course, which may be null.
 */
package app.event.create

import app.model.NamedItem
import app.config.CreateEventConfiguration
import com.dralatia.library.enums.GameMode

data class ApproachChallenge(
    val approachChallengeCourse: NamedItem?
) : CreateEventConfiguration(10, GameMode.APPROACH_CHALLENGE)
