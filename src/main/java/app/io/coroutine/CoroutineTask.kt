package app.io.coroutine

/** A list item that a list tells apart from the others by its handle (ItemDiffCallback mode 18: the licences, LicenceMetadata). */
interface CoroutineTask {
    val handle: Any?
}
