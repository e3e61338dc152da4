/*
 * Holds the values for a confirmation dialog. Only the title and message are required, and by
 * default it is cancelable with no red button.
 */
package app.dialog

data class DialogConfig(
        val title: String,
        val message: String,
        val blueButton: String?,

        // Optional parameters
        val whiteButton: String? = null,
        val iconResId: Int? = null,
        val colorInt: Int? = null,
        val requestKey: String? = null,
        val hasRedButton: Boolean = false,
        val imageHeightDp: Int? = null,
        val cancelable: Boolean = true
)
