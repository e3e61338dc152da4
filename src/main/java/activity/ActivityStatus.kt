package activity

/**
 * The section of the assignment overview that an assignment is listed in (app.activities names it
 * ActivityGroupSection). ItemComparator ranks the sections by ordinal 2, 0, 1, 3: overdue
 * assignments first, then the active, the completed and the coming ones (which the overview leaves
 * out: StateMachineCollector's grouping).
 */
enum class ActivityStatus {
    Active,
    Completed,
    Overdue,
    Draft,
}
