package app.dralatia.mappers

/** The single sign-on provider an account was made with; [id] is the API's ssoProviderType. */
enum class DispatchersHolder(val id: Int) {
    NO_PROVIDER(-1), GDO(1)
}
