/*
 * Serializable id and name pair that appears in a menu by name alone and, when picked, yields an
 * ADDRESS_BOOK_LOADED command carrying its id.
 */
package app.model

import app.map.MenuOption
import app.map.Provider
import app.messaging.CounterPanelBinding
import java.io.Serializable

class NamedItem(
        val id: String,
        val name: String,
        val extra: String?
) : ResultProvider, Provider, Serializable {
    override fun provide(): MenuOption {
        return MenuOption(title = name)
    }

    override fun getResult(): CounterPanelBinding {
        return CounterPanelBinding(Command.ADDRESS_BOOK_LOADED, id, null)
    }

}
