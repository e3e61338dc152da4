/*
 * Binds a swappable list of options into single TextView rows. Each row reads its title through
 * Provider, and is marked selected by equality with the value fixed at construction. A tap reports
 * the row's position and option to the handler.
 */
package app.ui4

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clubs.ui.CourseSelectionHandler
import app.map.Provider
import com.dralatia.library.R

/**
 * The course picker's list of the precision game's settings (a row each, [selected] marked); a
 * tap hands the setting and its position to [handler].
 */
class ScoreAdapter(private val selected: Any?, private val handler: CourseSelectionHandler) :
    RecyclerView.Adapter<ScoreAdapter.OptionHolder>() {

    class OptionHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Starts empty, so the list shows no rows until the first submitList.
     */
    private var options: List<Any?> = emptyList()

    fun submitList(list: List<Any?>) {
        options = list
        /**
         * No diff is computed, so every row is rebound after each swap.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_specifier_tee, parent, false) as TextView)

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        // Every option must be a Provider, or binding throws ClassCastException.
        holder.text.text = (option as Provider).provide().title
        holder.text.isSelected = option == selected
        // The listener captures the position as it was at bind time.
        holder.text.setOnClickListener { handler.accept(position, option) }
    }
}
