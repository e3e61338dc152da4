/*
 * Binds an AlertItem into a reused row by setting the title and message text, showing or hiding
 * the icon based on the label, and showing or hiding the action button based on the action. Each
 * branch sets visibility explicitly, so a row reused from another item does not keep that item's
 * icon or button.
 */
package inbox.items

import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.client.TextBinder
import app.clubs.ui.DispatchingClickListener
import app.dialog.ReferenceDispatcher
import app.images.ImageDefaults
import app.state.BaseViewHolder
import app.tasks.Stoppable
import com.urbanairship.UAirship

class AlertViewHolder(
  view: View,
  private val callback: ReferenceDispatcher
) : BaseViewHolder(view) {
  val icon: ImageView = view.findViewById(R.id.alert_icon)
  val actionButton = view.findViewById<Button>(R.id.action_button)
  override fun bind(item: InboxItem) {
    val alertItem = item as AlertItem
    TextBinder.bind(title, alertItem.title)
    TextBinder.bind(message, alertItem.message)
    val imageDefaults = ImageDefaults.DEFAULT
    val label = alertItem.label
    // A null, empty or whitespace-only label hides the icon. Otherwise, the label, the default
    // image settings and the icon view are passed to UAirship.j inside a Stoppable.
    if (!label.isNullOrBlank()) {
      icon.visibility = View.VISIBLE
      UAirship.j(Stoppable(label, imageDefaults, icon, 8))
    } else {
      icon.visibility = View.GONE
    }
    val action = alertItem.action
    // When action is null, the button is hidden and its listener cleared; its text is not touched here.
    if (action != null) {
      actionButton.text = action.label
      actionButton.contentDescription = action.contentDescription
      actionButton.visibility = View.VISIBLE
      actionButton.setOnClickListener(DispatchingClickListener(this, 24, action))
    } else {
      actionButton.visibility = View.GONE
      actionButton.setOnClickListener(null)
    }
  }
}
