/*
 * Screen state: grouped assignment items, whether the user is a coach, and refresh progress.
 */
package app.coach

import app.mvi.ViewState

data class AssignmentOverviewState(
    val assignmentGroupItems: List<AssignmentGroupUiState>,
    val isCoachUser: Boolean,
    val isRefreshing: Boolean
) : ViewState
