/*
 * Describes one menu entry; the one-argument constructor builds a MenuType.SINGLE entry with just
 * a title and every optional field null.
 */
package app.map

import app.dralatia.mappers.HoleCount
import app.model.Tee

class MenuOption(
    val type: MenuType?,
    val title: String,
    val subtitle: String? = null,
    val target: Tee? = null,
    val hint: String? = null,
    val callback: HoleCount? = null,
) {
    constructor(title: String) : this(type = MenuType.SINGLE, title = title, subtitle = null, target = null, hint = null, callback = null)

}
