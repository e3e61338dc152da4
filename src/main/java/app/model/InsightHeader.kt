package app.model

/** The text of an insight, found by the key the server sends. */
enum class InsightHeader {
    DRIVING_UPPERCASE,
    APPROACH_SHOTS,
    APPROACHES_BUCKETS,
    INSIGHTS_POSITIVE_SG,
    INSIGHTS_BUNKERS_APPROACH,
    INSIGHTS_PIN_OFFSET_1,
    INSIGHTS_LEFT,
    INSIGHTS_GREEN_HITS;

    val key: String get() = name.lowercase()

    /** The key as stored with a saved session's insights. */
    val text: String get() = key
}
