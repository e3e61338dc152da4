/*
 * Shows the user's current progression step as a heading, a progress bar and a points line, all
 * taken from one UserState.
 */
package app.ui7

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.graphql.operations.UserState
import app.textstyles.ShadowStyles
import app.theme.SizeTokens
import com.dralatia.library.R

/** The progression card's content (ProgressionScreens): the user's step and how far into it they are. */
@Composable
fun ScreenContent(details: UserState) {
    Column(Modifier.padding(SizeTokens.contentPadding)) {
        Text(stringResource(R.string.progression_step, details.step), style = ShadowStyles.heading.bold)
        // The fraction is stepProgress divided by stepSize in floating point; for example, 30 of
        // 120 gives 0.25. A stepSize of 0 yields an infinite or NaN value.
        LinearProgressIndicator(
            progress = { details.stepProgress.toFloat() / details.stepSize },
            modifier = Modifier.fillMaxWidth().padding(vertical = SizeTokens.small),
        )
        // Repeats the same two numbers as text under the bar, so the bar and label always agree.
        Text(stringResource(R.string.progression_step_points, details.stepProgress, details.stepSize))
    }
}
