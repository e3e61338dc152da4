/*
 * Builds the assignment details screen in Compose: a scaffold with the play-now button in its
 * bottom bar and the assignment itself in the body, plus a retry prompt and a Play Store presence
 * check. showAssignmentDetails passes the scaffold's inner padding into activityPanel so the body
 * is not drawn under the bar. Both tap callbacks come from the caller and are only forwarded to
 * buttons. isPlayStoreAvailable keeps its answer in playStoreInstalled, so the package lookups run
 * once per process unless that field is set back to null.
 */
package app.ui5

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import app.typography.TextStyles
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.R
import app.assignment.AssignmentDetailsState
import app.text.toButtonText
import app.theme.AppColors
import app.theme.Dimens
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.ui.components.AppButton

object AssignmentDetailsScreen {

    var cachedFlag: Boolean? = null

    @Composable
    fun showAssignmentDetails(
        assignmentDetailsState: AssignmentDetailsState,
        onCoachWebsiteTap: () -> Unit,
        onPlayNowTap: () -> Unit,
    ) {
        // Scaffold measures the bottom bar first and hands the space it takes to the content
        // lambda as innerPadding.
        Scaffold(
            bottomBar = {
                playNowButton(onPlayNowTap)
            },
        ) { innerPadding ->
            activityPanel(assignmentDetailsState, innerPadding, onCoachWebsiteTap)
        }
    }

    @Composable
    fun playNowButton(onPlayNowTap: () -> Unit) {
        // The background is applied before the padding, so the bar colour fills the full width
        // behind the inset. Only the lower edge uses Dimens.bottomPadding; the other three edges
        // use screenPadding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.barBackground, RectangleShape)
                .padding(
                    start = Dimens.screenPadding,
                    top = Dimens.screenPadding,
                    end = Dimens.screenPadding,
                    bottom = Dimens.bottomPadding,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The label string goes through toButtonText before it is shown, and the play icon
            // sits to its left.
            AppButton(
                text = stringResource(R.string.button_play_now).toButtonText(),
                variant = ButtonVariant.Primary,
                size = ButtonSize.Large,
                leftIconId = R.drawable.ic_play_triangle,
                onClick = onPlayNowTap,
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Composable
    private fun activityPanel(
        assignment: AssignmentDetailsState,
        innerPadding: PaddingValues,
        onCoachWebsiteTap: () -> Unit,
    ) {
        // The assignment (once its row is read): its title, its description and its activities in
        // the coach's order, then the way to the coach's website.
        val shown = assignment.assignment ?: return
        // Inner padding comes first, so the screen padding adds to the space kept free for the bar
        // rather than replacing it.
        Column(
            modifier = Modifier.padding(innerPadding).padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.Small),
        ) {
            Text(shown.title, style = TextStyles.heading.bold)
            // With no description, no text is emitted and the spacing closes up around the gap.
            shown.description?.let { Text(it, style = TextStyles.body.regular) }
            // An activity whose title is null still gets a row, shown as empty text, so the row
            // count always equals the activity count.
            shown.activities.forEach { Text(it.title.orEmpty(), style = TextStyles.body.regular) }
            AppButton(
                text = stringResource(R.string.assignment_coach_website),
                variant = ButtonVariant.Link,
                size = ButtonSize.Large,
                onClick = onCoachWebsiteTap,
            )
        }
    }

    /**
     * Null means not checked yet. Once a result is stored, later calls return it without asking
     * the package manager.
     */
    var playStoreInstalled: Boolean? = null

    /**
     * Returns true if either of two store package names is installed. The second name is tried
     * only when the first lookup throws NameNotFoundException. Any other exception propagates and
     * leaves the cache null, so the next call checks again.
     */
    fun isPlayStoreAvailable(context: Context): Boolean {
        if (playStoreInstalled == null) {
            var found = false
            try {
                context.packageManager.getPackageInfo("com.android.vending", 0)
                found = true
            } catch (e1: PackageManager.NameNotFoundException) {
                try {
                    context.packageManager.getPackageInfo("com.google.market", 0)
                    found = true
                } catch (e2: PackageManager.NameNotFoundException) {
                }
            }
            playStoreInstalled = found
        }
        return playStoreInstalled!!
    }

    @Composable
    fun showRetryPrompt(onRetryTap: () -> Unit) {
        // The refresh icon button is passed as the panel's trailing content and calls onRetryTap
        // when pressed.
        MessagePanel(
            title = stringResource(R.string.error_check_wifi),
            description = stringResource(R.string.error_offline_due),
        ) {
            IconButton(onClick = onRetryTap) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
    }
}
