package inbox.items

/**
 * One row of the inbox's preference list: its view type, and how the list tells rows and their
 * contents apart (AlertItem, ChannelSubscriptionItem).
 */
abstract class InboxItem(val viewType: Int) {
    /** Whether [other] shows the same content, so the row need not be bound again. */
    abstract fun isContentSame(other: InboxItem): Boolean

    /** Whether [other] is the same row. */
    abstract fun isItemSame(other: InboxItem): Boolean

    /** The row's key, stable across updates. */
    abstract fun stableKey(): String
}
