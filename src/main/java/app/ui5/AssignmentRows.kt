/*
 * Turns an ActivityModel into icon-and-text rows for its card, using dateRow for each calendar
 * row, and offers index and range checks. checkIndex and checkRange throw
 * IndexOutOfBoundsException, and checkRange uses positionIndexMessage to word whichever bound is
 * out of place.
 */
package app.ui5

import app.R
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import app.activities.ActivityModel
import app.activities.ActivityKind
import app.components.IconLabelData
import com.dralatia.coach.model.ActivityStatus
import org.threeten.bp.OffsetDateTime as l
import org.threeten.bp.format.DateTimeFormatter
import androidx.compose.ui.res.stringResource as getStringRes

/**
 * Builds the rows shown for an assignment according to its status: the completion date,
 * or the due date and the number of completed events.
 */
@Composable
fun ActivityModel.buildActivityRows(): List<IconLabelData> {
    return when (status) {
        // A completed activity gets a single row, and a null completedDate leaves only the prefix
        // text.
        ActivityKind.Completed -> listOf(
            dateRow(completedDate, R.string.assignment_completed_title)
        )
        else -> listOfNotNull(
            dateRow(dueDate, R.string.assignment_due_title),
            activities.takeIf { it.isNotEmpty() }?.let {
                val totalAssignments = it.size
                val completedAssignments = it.count { activity -> activity.status == ActivityStatus.Completed }
                IconLabelData(
                    resourceId = R.drawable.ic_check,
                    text = "${getStringRes(R.string.events_completed)}: $completedAssignments/$totalAssignments"
                )
            }
        )
    }
}

@Composable
fun dateRow(date: l?, @StringRes prefixRes: Int): IconLabelData {
    // The pattern gives the day and the full month name, so 5 March becomes "5 March"; a null date
    // adds no suffix.
    val formattedDate = date?.let { DateTimeFormatter.ofPattern("d MMMM").format(it) }
    return IconLabelData(
        resourceId = R.drawable.ic_calendar,
        text = getStringRes(prefixRes) + (formattedDate?.let { ": $it" } ?: "")
    )
}

fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    // A non-negative index here means index >= size, but a negative size is reported as
    // IllegalArgumentException instead.
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        formatTemplate("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        formatTemplate("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkRange(start: Int, end: Int, size: Int) {
    // If start is valid, the fault lies in end: an end within 0..size means end < start (e.g.
    // start 3, end 1, size 5); otherwise end's own bound is reported.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    formatTemplate("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    positionIndexMessage(end, size, "end index")
                }
            } else {
                positionIndexMessage(start, size, "start index")
            }
        )
    }
}

fun positionIndexMessage(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return formatTemplate("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return formatTemplate("%s (%s) must not be greater than size (%s)", description, index, size)
}
