package app.ui5

import app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dashboard.HomeTab
import app.segmented.SegmentedButtonLightColors
import app.theme.SizeTokens
import app.ui7.CourseScaffold as SegmentedControl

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
            tabs = listOf(
                stringResource(R.string.events),
                stringResource(R.string.past_events)
            ),
            selectedIndex = when (eventToggleOption) {
                // This when has no else branch, so a new HomeTab value must get an index here and
                // a matching option above.
                HomeTab.Explore -> 0
                HomeTab.MyEvents -> 1
            },
            colors = SegmentedButtonLightColors.lightColors,
            modifier = Modifier.fillMaxWidth(),
            { onEventToggle(it) }
        )
        Spacer(modifier = Modifier.size(SizeTokens.spacing))
    }
}
