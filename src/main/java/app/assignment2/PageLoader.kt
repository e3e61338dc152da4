package app.assignment2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

/**
 * The status tag on an assignment's card (the type AssignmentData names PageLoader): the icon
 * ([source]) and the label ([labelRes]) of the assignment's state as the overview shows it.
 */
sealed class PageLoader(@DrawableRes private val icon: Int, @StringRes private val label: Int) {
    fun source(): Int = icon

    fun labelRes(): Int = label
}

/** Still to come. */
data object StatusPending : PageLoader(R.drawable.ic_assignment_pending, R.string.assignment_status_pending)

/** Under way. */
data object StatusActive : PageLoader(R.drawable.ic_assignment_active, R.string.assignment_status_active)

/** Done. */
data object StatusCompleted : PageLoader(R.drawable.ic_assignment_completed, R.string.assignment_status_completed)

/** Past its due date. */
data object StatusOverdue : PageLoader(R.drawable.ic_assignment_overdue, R.string.assignment_status_overdue)
