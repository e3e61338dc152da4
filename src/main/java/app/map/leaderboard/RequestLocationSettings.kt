/*
 * Range-details effect carrying a ResolvableApiException so the settings resolution can start.
 */
package app.map.leaderboard

import com.google.android.gms.common.api.ResolvableApiException

data class RequestLocationSettings(
    val resolvable: ResolvableApiException
) : RangeDetailsEffect
