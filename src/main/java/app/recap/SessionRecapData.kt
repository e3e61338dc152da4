/*
 * Bundles a loaded session recap with its optional range and the challenge list.
 */
package app.recap

import app.model.Range
import app.model.SessionRecap

data class SessionRecapData(
    val sessionRecap: SessionRecap,
    val range: Range?,
    val challenges: List<Any?>,
)
