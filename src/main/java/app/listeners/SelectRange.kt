/*
 * Action recording the range the user picked; navigation depends on its type.
 */
package app.listeners

import app.model.Range

internal data class SelectRange(
    val selectedRange: Range,
) : ItemListener
