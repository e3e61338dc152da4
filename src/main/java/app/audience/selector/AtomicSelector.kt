package app.audience.selector

/**
 * @param audience The audience to evaluate.
 */
data class AtomicSelector(val audience: Audience<*>) : AudienceSelector() {
    /**
     * Prints as Atomic rather than the class name, showing only the audience.
     */
    override fun toString(): String = "Atomic(audience=$audience)"
}
