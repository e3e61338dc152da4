/*
 * Marks a painter load as finished, with a non-null painter and its result.
 */
package app.deferred

import Q3.o_2
import androidx.compose.ui.graphics.painter.Painter

data class SuccessState(
        override val painter: Painter,
        val result: o_2
) : PainterState() {

    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
