/*
 * An ActionConfig holding start, end and spacing integers plus selected and unselected bindings.
 */
package actionmodel

import common.ActionConfig

data class NumberRange(
    val start: Int,
    val end: Int,
    val spacing: Int,
    val bindings: Bindings
) : ActionConfig()
