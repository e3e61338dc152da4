/*
 * Marks a painter load as in progress, with an optional placeholder painter.
 */
package app.deferred

import androidx.compose.ui.graphics.painter.Painter

data class LoadingState(override val painter: Painter?) : PainterState() {

    override fun toString(): String = "Loading(painter=$painter)"
}
