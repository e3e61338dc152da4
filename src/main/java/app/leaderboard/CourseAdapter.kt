/*
 * Binds each NamedItem to a row showing its name and extra text, comparing its id to selectedId
 * with ==; the selected row gets a dark blue background with white text and every other row the
 * reverse.
 */
package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.clubs.ui.CourseSelectionHandler
import app.model.NamedItem
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R

/**
 * Lists courses as rows and highlights the row whose id equals selectedId. Tapping a row goes
 * to the listener with its position and course.
 */
class CourseAdapter(
    val cours: List<NamedItem>,
    val selectedId: String?,
    val context: Context,
    val listener: CourseSelectionHandler,
) : RecyclerView.Adapter<ItemHolderB>() {
    /**
     * Looks up the container and both text views once per holder, so onBindViewHolder only has to
     * set values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolderB {
        val view = LayoutInflater.from(context).inflate(R.layout.course_item_with_icon, parent, false)
        val holder = ItemHolderB(view)
        holder.container = view.findViewById(R.id.item_container)
        holder.titleView = view.findViewById(R.id.course_name)
        holder.valueView = view.findViewById(R.id.course_id)
        return holder
    }

    override fun getItemCount(): Int {
        return cours.size
    }

    override fun onBindViewHolder(holder: ItemHolderB, position: Int) {

        val itemHolder = holder as ItemHolderB
        val course = cours[position]
        // Colors are set on every bind, for both cases, because a recycled row may have been the
        // selected one before.
        val isSelected = course.id == this.selectedId
        val color = if (isSelected) context.getColor(R.color.colorPrimaryDarkBlue) else context.getColor(android.R.color.white)
        itemHolder.container.setBackgroundColor(color)
        var text = if (course.id == this.selectedId) context.getColor(android.R.color.white) else context.getColor(R.color.colorPrimaryDarkBlue)
        itemHolder.titleView.setTextColor(text)
        text = if (course.id == this.selectedId) context.getColor(android.R.color.white) else context.getColor(R.color.colorPrimaryDarkBlue)
        itemHolder.valueView.setTextColor(text)
        itemHolder.titleView.text = course.name
        itemHolder.valueView.text = course.extra
        // The click lambda captures this bind's position and course; cours is a fixed list, so
        // they stay in step with the row.
        itemHolder.container.setOnClickListener { listener.accept(position, course) }
    }
}
