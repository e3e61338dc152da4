/*
 * Action asking the range selector to load ranges for these ids.
 */
package app.listeners

internal data class InitialiseRangeList(
    val rangeIds: List<String>,
) : ItemListener
