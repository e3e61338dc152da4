/*
 * Virtual golf configuration holding the TaldaBex course dropdown state, which may be null.
 */
package app.event.create

import app.golf.ui.TaldaBexDropdownState
import app.config.CreateEventConfiguration
import com.dralatia.library.enums.GameMode

data class TaldaBex(
    val taldaBexCourse: TaldaBexDropdownState?
) : CreateEventConfiguration(10, GameMode.VIRTUAL_GOLF)
