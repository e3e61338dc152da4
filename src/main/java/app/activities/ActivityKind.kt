package app.activities

import app.type.AssignmentStatus

/** The names the assignment screens read the overview's model under. */
typealias ActivityModel = activity.ActivityModel
typealias ActivityGroupSection = activity.ActivityStatus

/**
 * An assignment's state as the overview shows it: still to come (Draft, shown as pending; the
 * overview leaves these out), under way (started or not), completed, or past its due date
 * (Overdue, or Expired for a state the app doesn't know, shown alike).
 */
enum class ActivityKind {
    Draft,
    Active,
    Completed,
    Overdue,
    Expired;

    /** The overview's section for an assignment in this state. */
    val section: ActivityGroupSection
        get() = when (this) {
            Draft -> ActivityGroupSection.Draft
            Active -> ActivityGroupSection.Active
            Completed -> ActivityGroupSection.Completed
            Overdue, Expired -> ActivityGroupSection.Overdue
        }

    companion object {
        /** The state of an assignment with the back end's [status]. */
        fun of(status: AssignmentStatus): ActivityKind = when (status) {
            AssignmentStatus.Upcoming -> Draft
            AssignmentStatus.NotStarted, AssignmentStatus.InProgress -> Active
            AssignmentStatus.Completed -> Completed
            AssignmentStatus.Overdue -> Overdue
            AssignmentStatus.UNKNOWN__ -> Expired
        }
    }
}
