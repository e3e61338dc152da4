/*
 * An ActionConfig with NumberRange's fields plus a Wrapping setting.
 */
package actionmodel

import common.ActionConfig

data class WrappingNumberRange(
    val start: Int,
    val end: Int,
    val spacing: Int,
    val bindings: Bindings,
    val wrapping: Wrapping
) : ActionConfig()
