/*
 * Holds the glossary screen's ordered list of shot metrics and handles its intents. On creation it
 * logs a screen event. It then reads the required hasLaunchMonitorStats argument from the saved
 * state and builds the row list, adding the three launch-monitor metrics only when that flag is
 * true. The list is published once through a state flow and never changes afterward. A
 * LoadGlossary intent is answered with a navigate-back effect.
 */
package glossary

import analytics3.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.events3.ScreenActionEvent
import app.shots.flow.ViewModelBase
import com.dralatia.library.glossary.GlossaryRowItem.APEX
import com.dralatia.library.glossary.GlossaryRowItem.BALL_SPEED
import com.dralatia.library.glossary.GlossaryRowItem.CLUB_SPEED
import com.dralatia.library.glossary.GlossaryRowItem.CURVE
import com.dralatia.library.glossary.GlossaryRowItem.FLAT_CARRY
import com.dralatia.library.glossary.GlossaryRowItem.HANG_TIME
import com.dralatia.library.glossary.GlossaryRowItem.LANDING_ANGLE
import com.dralatia.library.glossary.GlossaryRowItem.LAUNCH_ANGLE
import com.dralatia.library.glossary.GlossaryRowItem.OFFLINE
import com.dralatia.library.glossary.GlossaryRowItem.SMASH_FACTOR
import com.dralatia.library.glossary.GlossaryRowItem.SPIN_RATE
import com.dralatia.library.glossary.GlossaryRowItem.TOTAL_DISTANCE
import glossary.GlossaryIntent.LoadGlossary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GlossaryViewModel(
    savedStateHandle: SavedStateHandle,
    tracker: AnalyticsTracker
) : ViewModelBase<GlossaryState, GlossaryIntent, GlossaryEffect>() {

    /**
     * Init blocks and property initializers run in declaration order, so this tracking call runs
     * before glossaryState is assigned.
     */
    init {
        tracker.track(ScreenActionEvent(25))
    }

    private val glossaryState: MutableStateFlow<GlossaryState>

    init {
        // A missing key and a stored null are rejected separately, and each case has its own
        // message.
        if (!savedStateHandle.contains("hasLaunchMonitorStats")) {
            throw IllegalArgumentException(
                "Required argument \"hasLaunchMonitorStats\" is missing and does not have an android:defaultValue"
            )
        }
        val hasLaunchMonitorStats = savedStateHandle
            .get<Boolean>("hasLaunchMonitorStats")
            ?: throw IllegalArgumentException(
                "Argument \"hasLaunchMonitorStats\" of type boolean does not support null values"
            )

        val showLaunchMonitorStats = hasLaunchMonitorStats

        val values = arrayListOf(
            FLAT_CARRY,
            TOTAL_DISTANCE,
            BALL_SPEED
        )

        // For example, with the flag true there are 12 rows, with club speed, smash factor and
        // spin rate placed after ball speed. With the flag false there are 9 rows.
        if (showLaunchMonitorStats) {
            values.addAll(
                listOf(
                    CLUB_SPEED,
                    SMASH_FACTOR,
                    SPIN_RATE
                )
            )
        }

        // These six rows always come last, in this order, whatever the flag's value.
        values.addAll(listOf(
            LAUNCH_ANGLE,
            APEX,
            LANDING_ANGLE,
            HANG_TIME,
            CURVE,
            OFFLINE
        ))

        glossaryState = MutableStateFlow(
            GlossaryState(
                values
            )
        )
    }

    override val state: StateFlow<GlossaryState>
        get() = glossaryState

    /**
     * LoadGlossary changes no state and reloads nothing; it only sends the NavigateBack effect.
     */
    override suspend fun handleAction(action: GlossaryIntent) {
        when (action) {
            LoadGlossary -> sendEffect(GlossaryEffect.NavigateBack)
        }
    }
}
