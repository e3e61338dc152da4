package app.info

/** An item of the skill-level info list; rows are the same item when their ids match. */
interface InfoItem {
    val id: Any
}
