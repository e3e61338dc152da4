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

    override fun toString(): String {
        return "Configuration(hint=" + hint + ", type=" + type + ", messages=" + messages + ", shouldShowIcon=" + shouldShowIcon + ", maxLength=" + maxLength + ", showRequiredIndicator=" + showRequiredIndicator + ")"
    }
}
