package app.form

import com.dralatia.library.R

data class ErrorMessage(
    val message: String,
) : TitledIcon {
    override val title: String
        get() = message
    override val iconRes: Int
        get() = R.drawable.icon_warning

    /**
     * Only the message is shown, since title and icon derive from it.
     */
    override fun toString(): String = "Error(message=$message)"
}
