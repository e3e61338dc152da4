/*
 * Marks a painter load as failed, keeping an optional painter and the failure result.
 */
package app.deferred

import Q3.e_2
import androidx.compose.ui.graphics.painter.Painter

data class ErrorState(
        override val painter: Painter?,
        val result: e_2
) : PainterState() {

    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
