package app.notifications

import app.model.Range

/** Builds what the range details page opens with from Home's checked-in range. */
class NotificationHelper {
    /** The range details page shows the range itself. */
    fun createRangeDetails(range: Range): Range = range
}
