package app.audience

/** Message stating that the additional audience check is bypassed. */
internal object AudienceBypassMessage : () -> String {
    private val message = "Additional audience check is bypassed "
    /**
     * Returns the same text on every call, including its trailing space.
     */
    override fun invoke(): String = message
}
