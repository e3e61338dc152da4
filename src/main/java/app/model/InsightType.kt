package app.model

/** Whether an insight tells of a strength or a weakness. */
enum class InsightType {
    STRENGTH,
    WEAKNESS,
}
