/*
 * Holds one assignment card: its id, status tag, title, optional description and items.
 */
package app.assignment2

data class AssignmentData(
    val id: String,
    val statusTag: PageLoader,
    val title: String,
    val description: String?,
    val items: @JvmSuppressWildcards List<Any>
)
