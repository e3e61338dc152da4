package app.automation

/** Processes one batch of items; null drops the batch from the result. */
typealias ShotProcessor<T> = suspend (List<T>) -> List<T>?
