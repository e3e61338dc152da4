package app.model

/** An argument an insight's text is filled with: a key text or a distance. */
sealed interface InsightArgument
