/*
 * Internal immutable value tying session recap stats to their start Timestamp and range name.
 */
package app.profile3

import app.stats2.SessionRecapStats
import app.time.Timestamp

internal data class SessionRecapHomeState(
    val sessionStartTime: Timestamp,
    val rangeName: String,
    val stats: SessionRecapStats,
)
