package app.dralatia.mappers

/** The single sign-on provider an account was made with; [id] is the API's ssoProviderType. */
enum class DispatchersHolder(val id: Int) {
    NO_PROVIDER(-1), GDO(1);

    /** The id under the name UserPrefs stores it by. */
    val value: Int get() = id
}
