/*
 * Course record shown as a dual-line menu option by its name and subtitle. Selecting it yields an
 * ADDRESS_BOOK_LOADED command that carries the note.
 */
package app.model

import app.map.MenuOption
import app.map.MenuType
import app.map.Provider
import app.messaging.CounterPanelBinding

class Course(
        val id: String,
        val courseName: String,
        val courseLocation: String,
        val holes: Int,
        val par: Int,
        val distance: Double,
        val note: String?
) : ResultProvider, Provider {

    /**
     * Mutable, unlike the other fields, and provide() reads it each time it builds the option.
     */
    var subtitle: String? = null

    override fun provide(): MenuOption {
        return MenuOption(
                MenuType.DUAL,
                courseName,
                subtitle = subtitle
        )
    }

    override fun getResult(): CounterPanelBinding {
        return CounterPanelBinding(Command.ADDRESS_BOOK_LOADED, note, null)
    }
}
