package app.dralatia.mappers

import app.map.MenuOption
import app.map.Provider
import app.messaging.CounterPanelBinding
import app.model.ResultProvider

/**
 * The precision game's target distance, by which its leaderboards are kept: the course picker's
 * precision list, and the scoreboard's setting (sixty until one is picked). [id] is the key the
 * picker stores ("precition_settings_pref_id") and the scores request sends.
 */
enum class PrecisionSetting(val id: String) : ResultProvider, Provider {
    thirty("30"),
    sixty("60"),
    ninety("90");

    override fun provide() = MenuOption(id)

    override fun getResult() = CounterPanelBinding(value = id)
}
