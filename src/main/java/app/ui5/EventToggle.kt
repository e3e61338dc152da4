package app.ui5

import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dashboard.HomeTab
import app.segmented.SegmentedButtonLightColors
import app.theme.SizeTokens
import app.ui7.SegmentedControl

/**
 * Composable function to toggle between "Events" and "Past Events"
 * @param eventToggleOption option to be selected
 * @param onEventToggle callback to handle the toggle event, receives the selected index
 */
@Composable
fun EventToggle(
    eventToggleOption: HomeTab,
    onEventToggle: (Int) -> Unit
) {
     Box(
        modifier = Modifier.padding(SizeTokens.contentPadding)
    ) {
        // The option order fixes the index contract: 0 is events and 1 is past events.
        // onEventToggle receives these same indices.
        SegmentedControl(
            options = listOf(
                getStringRes(R.string.events),
                getStringRes(R.string.past_events)
            ),
            selectedIndex = when (eventToggleOption) {
                // This when has no else branch, so a new HomeTab value must get an index here and
                // a matching option above.
                HomeTab.EVENTS -> 0
                HomeTab.PAST_EVENTS -> 1
            },
            colors = SegmentedButtonLightColors.lightColors,
            modifier = c_2.a,
            { onEventToggle(it) }
        )
        Spacer(modifier = c_2.j(Modifier, SizeTokens.spacing))
    }
}
