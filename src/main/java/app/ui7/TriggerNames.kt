/*
 * Builds a backtick-quoted name, e.g. users and INSERT give
 * `room_table_modification_trigger_users_INSERT`.
 */
package app.ui7

private const val DEFAULT_INDEX = 0

fun triggerName(tableName: String, triggerType: String): String {
    return "`room_table_modification_trigger_${tableName}_$triggerType`"
}
