/*
 * Wraps a subscription payload as an inbox item, passing 3 to InboxItem. It takes the payload id
 * as the key and subscriptionId as the channel name.
 */
package inbox.items

import app.model.SubscriptionPayload

class ChannelSubscriptionItem(val item: SubscriptionPayload) :
  InboxItem(3) {
  val key: String = item.id
  val channelName: String = item.subscriptionId
  val title: String = item.display.title
  val description: String = item.display.description
  
  /**
   * Content sameness covers title, description and channel name but not key, which isItemSame and
   * stableKey rely on instead.
   */
  override fun isContentSame(other: InboxItem): Boolean {
    if (javaClass != other.javaClass) return false
    val otherItem = other as ChannelSubscriptionItem
    return title == otherItem.title &&
        description == otherItem.description &&
        channelName == otherItem.channelName
  }
  
  override fun isItemSame(other: InboxItem): Boolean {
    if (this === other) return true
    if (javaClass != other.javaClass) return false
    return key == (other as ChannelSubscriptionItem).key
  }
  
  override fun stableKey(): String = key
  
  /**
   * Equality and hashCode go through the whole payload, which is stricter than the key-only check
   * in isItemSame.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelSubscriptionItem) return false
    return item == other.item
  }
  
  override fun hashCode(): Int = item.hashCode()
  
  override fun toString(): String = "ChannelSubscriptionItem(item=$item)"
}
