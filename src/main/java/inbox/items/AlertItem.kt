/*
 * Wraps an alert payload as an inbox item, passing 6 to InboxItem, and copies the payload's id,
 * display text, icon and button into the fields that the comparisons read.
 */
package inbox.items

import app.model.AlertAction
import app.model.AlertPayload

class AlertItem(val item: AlertPayload) : InboxItem(6) {
  val alertId: String = item.id
  val title: String = item.display.title
  val message: String = item.display.description
  val label: String? = item.display.icon
  val action: AlertAction? = item.button
  
  /**
   * Compares only the displayed fields, not alertId, so alerts with different ids but equal text,
   * icon and action count as the same content.
   */
  override fun isContentSame(other: InboxItem): Boolean {
    if (javaClass != other.javaClass) return false
    val otherAlert = other as AlertItem
    return title == otherAlert.title &&
        message == otherAlert.message &&
        label == otherAlert.label &&
        action == otherAlert.action
  }
  
  override fun isItemSame(other: InboxItem): Boolean {
    if (this === other) return true
    if (javaClass != other.javaClass) return false
    return alertId == (other as AlertItem).alertId
  }
  
  override fun stableKey(): String = alertId
  
  /**
   * Unlike isItemSame, equality and hashCode use the whole payload, so two items with the same
   * alertId but changed text are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlertItem) return false
    return item == other.item
  }
  
  override fun hashCode(): Int = item.hashCode()
  
  override fun toString(): String = "AlertItem(item=$item)"
}
