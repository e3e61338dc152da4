/*
 * Keeps a Dispatcher binding and CallbackAdapter; the holder's root is binding.slotB.
 */
package app.leaderboard

import android.widget.RelativeLayout
import app.callbacks.CallbackAdapter
import app.core3.Dispatcher
import app.ui4.BaseViewHolder

class ListenerViewHolder(val binding: Dispatcher, val listener: CallbackAdapter): BaseViewHolder(binding.slotB as RelativeLayout) {

}
