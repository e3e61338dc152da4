package app.messaging

import app.model.Command

/**
 * The result a picked menu item hands back: a command with its value and extra, or the tee, course
 * and hole count of a virtual course.
 */
data class CounterPanelBinding(
    val command: Command? = null,
    val value: String? = null,
    val extra: String? = null,
    val tee: String? = null,
    val course: String? = null,
    val holeCount: Int? = null,
)
