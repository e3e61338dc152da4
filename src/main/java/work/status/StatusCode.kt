/*
 * Code with an optional label. Its string form is the code alone, and UNKNOWN has no label.
 */
package work.status

data class StatusCode(
    val code: String,
    val label: String?
) {

    override fun toString(): String {
        return code
    }

    companion object {
        @JvmField
        val UNKNOWN = StatusCode("UNKNOWN", null)
    }

}
