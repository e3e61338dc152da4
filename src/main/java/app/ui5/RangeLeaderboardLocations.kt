package app.ui5

import app.model.Range
import com.dralatia.library.view.model.RangeLeaderboardLocation

/**
 * A range as a leaderboard location: Locators.kt's function (that file stays out, with the CameraX
 * internals it is merged with), taken in place.
 */
fun Range.toRangeLeaderboardLocation(): RangeLeaderboardLocation = RangeLeaderboardLocation(name, id, internalId, countryCode)
