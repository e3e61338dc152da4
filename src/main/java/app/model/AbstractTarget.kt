/*
 * Base for a selectable course target that holds a title, a chosen tee code, an owning ConfigEntry
 * and a list of Tee values. It hands them to a menu through provide() and to a scoreboard command
 * through getResult(). The alias properties teeId, tees and config read and write code, args and
 * owner, so both sets of names see the same state.
 */
package app.model

import app.map.MenuOption
import app.map.MenuType
import app.map.Provider
import app.messaging.CounterPanelBinding
import java.io.Serializable

abstract class AbstractTarget(
        title: String,
        var owner: ConfigEntry?,
        var args: List<Tee>
) : TitledItems<Tee>(title), ResultProvider, Provider, Serializable {
    var title: String = title
    var code: String? = null
    var displayName: String? = null

    /** The columns of its configuration table row (see location.dao.CourseDao). */
    var id: String = title
    var favTeeId: String? = null
    var subtitle: String? = null
    var uuid: String = ""

    /** The chosen tee (code), the tees (args) and the course (owner), as the scoreboard names them. */
    var teeId: String? get() = code; set(value) { code = value }
    var tees: List<Tee> get() = args; set(value) { args = value }
    var config: ConfigEntry? get() = owner; set(value) { owner = value }

    override val items: List<Tee> get() {
        return args
    }

    override fun provide(): MenuOption {
        // The last argument is the first tee whose id equals code, or null when none matches, and
        // a missing owner gives an empty label.
        return MenuOption(
                MenuType.DUAL,
                owner?.let { it.name } ?: "",
                null,
                args.stream().filter { it.id == code }.findFirst().orElseGet { null }
        )
    }

    override fun getResult(): CounterPanelBinding {
        return CounterPanelBinding(Command.SET_PLAYING_TARGET, title, code)
    }
}
