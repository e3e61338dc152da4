package app.items

/** A list item that a list tells apart from the others by its key (ItemDiffCallback mode 13). */
interface KeyedItem {
    val key: Any?
}
