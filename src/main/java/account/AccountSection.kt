package account

/**
 * The channels the app can reach the user through. The settings screen badges its account-settings
 * row until the user has every one of them on ([empty]: all channels).
 */
enum class AccountSection {
    PUSH,
    EMAIL;

    companion object {
        val empty: List<AccountSection> get() = entries
    }
}
