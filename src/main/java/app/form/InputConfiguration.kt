package app.form

/**
 * Only hint is required; everything else has a default, and maxLength stays null unless set.
 */
data class InputConfiguration(
    val hint: String,
    val type: Int = 1,
    val messages: List<TitledIcon> = emptyList(),
    val shouldShowIcon: Boolean = true,
    val maxLength: Int? = null,
    val showRequiredIndicator: Boolean = false
) {
    /** The form the profile-name page builds it in: its messages as end icons, its maximum length as size. */
    constructor(hint: String, endIcons: List<TitledIcon>, size: Int) : this(hint, messages = endIcons, maxLength = size)

    override fun toString(): String {
        return "Configuration(hint=" + hint + ", type=" + type + ", messages=" + messages + ", shouldShowIcon=" + shouldShowIcon + ", maxLength=" + maxLength + ", showRequiredIndicator=" + showRequiredIndicator + ")"
    }
}
