package app.course

/**
 * The two types that code 2 of [CallbackAction] casts its target and values to: the target merges
 * the second chunk into the first.
 */
fun interface ResultMerger {
    fun merge(into: Chunk, from: Chunk)
}

/** A piece of a result that a [ResultMerger] joins. */
interface Chunk
