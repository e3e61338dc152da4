/*
 * Renders the assignment overview as a pull-to-refresh container that shows grouped assignment
 * cards, or an error or empty-state card when there are no groups. AssignmentOverview maps each
 * (section, activities) pair of AssignmentOverviewState to an AssignmentsGroupData, turning every
 * activity's status into a tag and its details into rows, then hands the list to
 * AssignmentCardList. Refreshing follows isRefreshing and is requested through onPullRefresh,
 * while taps go back through the passed callbacks. uriToFile converts a file-scheme Uri to a File.
 */
package app.ui5

import app.R
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import app.activities.ActivityGroupSection
import app.activities.ActivityKind
import app.assignment2.AssignmentData
import app.assignment2.AssignmentsGroupData
import app.assignment2.StatusPending
import app.assignment2.StatusActive
import app.assignment2.StatusCompleted
import app.assignment2.StatusOverdue
import app.coach.AssignmentOverviewState
import app.components.ButtonData
import app.ui5.MessageCards as AppUtils
import app.theme.ColorTokens
import app.theme.SizeTokens
import java.io.File

@Composable
fun ErrorState() {
    AppUtils.ShowMessageCard(
        iconRes = R.drawable.ic_assignments_error,
        title = stringResource(R.string.assignments_error_title),
        description = stringResource(R.string.assignments_error_description)
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AssignmentOverview(
    assignmentOverviewState: AssignmentOverviewState,
    onEmptyStateLinkButtonTap: () -> Unit,
    onAssignmentCardTap: (AssignmentData) -> Unit,
    onPullRefresh: () -> Unit,
) {
    // The same isRefreshing flag feeds this state and the indicator below, so the spinner stays
    // until the caller clears the flag after onPullRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = assignmentOverviewState.isRefreshing,
        onRefresh = onPullRefresh
    )
    // verticalScroll makes the Box scrollable, which lets pullRefresh receive the pull through
    // nested scrolling even when the content is shorter than the screen.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .verticalScroll(rememberScrollState())
            .background(ColorTokens.background)
            .padding(horizontal = SizeTokens.contentPadding)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val assignmentGroupItems = assignmentOverviewState.assignmentGroupItems
        if (assignmentGroupItems.isEmpty()) {
            // With no groups, coach users get the error card, and others get the empty state with
            // its link button.
            if (assignmentOverviewState.isCoachUser) {
                ErrorState()
            } else {
                EmptyState(onEmptyStateLinkButtonTap)
            }
        } else {
            val assignmentGroupListItem =
                assignmentGroupItems.map {
                    // The when is exhaustive, so a new ActivityGroupSection fails to compile until
                    // it has a title; the Draft section reuses the pending status string.
                    val titleResId = when (it.first) {
                        ActivityGroupSection.Active -> R.string.assignment_active_title
                        ActivityGroupSection.Completed -> R.string.assignment_completed_title
                        ActivityGroupSection.Draft -> R.string.assignment_status_pending
                        ActivityGroupSection.Overdue -> R.string.assignment_overdue_title
                    }
                    AssignmentsGroupData(
                        title = stringResource(titleResId),
                        subtitle = it.second.size.toString(),
                        assignments = it.second.map { activity ->
                            AssignmentData(
                                id = activity.id,
                                statusTag = when (activity.status) {
                                    ActivityKind.Draft -> StatusPending
                                    ActivityKind.Active -> StatusActive
                                    ActivityKind.Completed -> StatusCompleted
                                    // Overdue and Expired activities share one tag, so their cards
                                    // look the same.
                                    ActivityKind.Overdue,
                                    ActivityKind.Expired -> StatusOverdue
                                },
                                title = activity.title,
                                description = activity.subtitle,
                                items = activity.buildActivityRows()
                            )
                        }
                    )
                }
            AssignmentCardList(
                assignmentsGroups = assignmentGroupListItem,
                onUpdateClick = onAssignmentCardTap
            )
        }

        // Placed last so it draws over the content, and aligned to the top despite the Box's
        // centre alignment.
        PullRefreshIndicator(
            refreshing = assignmentOverviewState.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
fun EmptyState(
    onEmptyStateLinkButtonTap: () -> Unit
) {
    Column {
        val imageDescription = stringResource(R.string.no_assignments_image_description)
        val painter = painterResource(R.drawable.img_dynamic_placeholder)
        // The local placeholder shows while the remote image loads, and FillHeight scales the
        // image to fill EmptyStateImageHeight.
        AsyncImage(
            "https://static.example/images/assignment/empty_state.png",
            imageDescription,
            Modifier.fillMaxWidth().height(EmptyStateImageHeight),
            placeholder = painter,
            contentScale = ContentScale.FillHeight
        )
        AppUtils.ShowMessageCard(
            title = stringResource(R.string.no_assignments_title),
            description = stringResource(R.string.no_assignments_description),
            button = ButtonData(stringResource(R.string.no_assignments_button), onEmptyStateLinkButtonTap)
        )
    }
}

fun uriToFile(uri: Uri): File {
    // The check is case-sensitive, and a null scheme also fails it, since Kotlin's equals on a
    // null receiver returns false.
    if (!uri.scheme.equals("file")) {
        throw IllegalArgumentException(
            "Uri lacks 'file' scheme: $uri"
        )
    }

    val path = uri.path
    // A file Uri can still lack a path, e.g. an opaque one; requireNotNull then throws
    // IllegalArgumentException, and otherwise smart-casts path for the File constructor.
    requireNotNull(path) { "Uri path is null: $uri" }

    return File(path)
}
