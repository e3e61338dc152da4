/*
 * A frame layout that holds a recycler of messages. It inflates its own layout and wires up a
 * linear layout manager and an ItemAdapter. Once attached to a window, it posts a
 * StateObserverTask.
 */
package app.sessionlist

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.RecyclerBinding
import kotlinx.coroutines.flow.MutableStateFlow
import com.urbanairship.messagecenter.Message

class SessionListView(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Starts as an empty list; observeState passes each value to the adapter through submitList.
     */
    val state = MutableStateFlow(emptyList<Message>())
    val adapter: ItemAdapter
    val binding: RecyclerBinding

    init {
        val diffed = MessageDiffCallback()
        adapter = ItemAdapter(diffed)
        val layoutInflater = LayoutInflater.from(context)
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // why the recycler is searched for under this.
        layoutInflater.inflate(2131558779, this)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(this, 2131362678)
        if (recycler == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131362678))
        }
        val recyclerBinding = RecyclerBinding(this, recycler)
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
        binding = recyclerBinding
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted rather than run directly, so it runs on a later pass of the UI thread's message
        // queue.
        post(StateObserverTask(this))
    }
}
