/*
 * Error entry for form messages: shows its text as title beside the warning icon.
 */
package app.form

import com.dralatia.library.R

data class ErrorMessage(
    val message: String,
) : TitledIcon {
    override fun getTitle(): String =
        message
    override fun getIconRes(): Int =
        R.drawable.icon_warning

    override fun toString(): String = "Error(message=$message)"
}
