package app.dralatia.mappers

/** The player's answer to marketing e-mails; [value] is the number the user API holds. */
enum class EmailMarketingOption(val value: Int) {
    DEFAULT(0), ACCEPT(1), DECLINE(2);

    companion object {
        /** The option stored under [value]; an unknown number reads as DEFAULT. */
        @JvmStatic
        fun fromValue(value: Int): EmailMarketingOption = entries.firstOrNull { it.value == value } ?: DEFAULT
    }
}
