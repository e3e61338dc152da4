package analytics4

/**
 * Value holder; equality compares all three fields, including the map contents.
 */
internal data class EventMetadata(
    /**
     * The session identifier.
     */
    val sessionId: String,
    /**
     * The timestamp of this event.
     */
    val timestamp: Long,
    /**
     * Map of additional custom keys.
     */
    val additionalCustomKeys: Map<String, Any>
)
