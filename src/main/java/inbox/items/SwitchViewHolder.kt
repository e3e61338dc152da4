/*
 * Binds a ChannelSubscriptionItem row whose switch state is the callback's answer for the channel
 * name, cast to Boolean. bind sets the text, syncs the switch, routes row clicks through
 * ViewClickListener and sets the accessibility description. Later toggles go through
 * SwitchCheckedListener, which writes to subscriptionStore and calls updateDescription again.
 */
package inbox.items

import android.content.Context
import android.view.View
import app.accessibility.AnnouncementType
import app.client.TextBinder
import app.dialog.ReferenceDispatcher
import app.profile.ViewClickListener
import app.state.BaseViewHolder
import app.subscriptions.SubscriptionStore
import app.view.WeakCache
import com.google.android.material.switchmaterial.SwitchMaterial

class SwitchViewHolder(
  view: View,
  private val callback: ReferenceDispatcher,
  val subscriptionStore: SubscriptionStore
) : BaseViewHolder(view) {
  
  val toggleSwitch: SwitchMaterial = view.findViewById(R.id.switch_toggle)
  
  /**
   * True only while bind computes the description, which suppresses the spoken announcement so
   * that only toggles are announced.
   */
  private var binding = false
  
  override fun bind(item: InboxItem) {
    val subscriptionItem = item as ChannelSubscriptionItem
    TextBinder.bind(title, subscriptionItem.title)
    TextBinder.bind(message, subscriptionItem.description)
    syncSwitch(subscriptionItem)
    itemView.setOnClickListener(ViewClickListener(1, this))
    binding = true
    // The finally block resets the flag even if the callback or its Boolean cast throws, so later
    // toggles still announce.
    try {
      updateDescription(
        itemView.context, subscriptionItem, callback.invoke(subscriptionItem.channelName) as Boolean
      )
    } finally {
      binding = false
    }
  }
  
  fun syncSwitch(item: ChannelSubscriptionItem) {
    // Clearing the listener first stops the isChecked assignment from firing the previous item's
    // SwitchCheckedListener and writing to the store during a rebind.
    toggleSwitch.setOnCheckedChangeListener(null)
    val channelName = item.channelName
    toggleSwitch.isChecked = callback.invoke(channelName) as Boolean
    toggleSwitch.setOnCheckedChangeListener(SwitchCheckedListener(this, item, 0))
  }
  
  fun updateDescription(context: Context, item: ChannelSubscriptionItem, checked: Boolean) {
    // Example: checked true gives the "on" status string, which becomes the last argument of the
    // combined title, description and status description.
    val statusText = context.getString(
      if (checked) R.string.ua_push_subscription_item_on else R.string.ua_push_subscription_item_off
    )
    val contentDescription = context.getString(
      R.string.ua_push_subscription_item_content_description,
      item.title,
      item.description,
      statusText
    )
    this.itemView.contentDescription = contentDescription
    // Announces subscribed or unsubscribed for accessibility on every call outside of bind.
    if (!binding) WeakCache.announce(
      itemView, AnnouncementType.DEFAULT, this.itemView.resources.getString(
        if (checked) R.string.ua_push_subscription_item_subscribed else R.string.ua_push_subscription_item_unsubscribed
      ), null
    )
  }
}
