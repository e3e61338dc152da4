/*
 * Lists the course picker's courses, a row each, with each course wrapped at the same index in a
 * ParentModel that holds its expanded flag. A tap on the course row runs the holder's onClick and
 * then reports the row's position to onItemClickListener. select moves the single highlighted row,
 * and expand or collapse sets the flag and rebinds that row. Binding rebuilds an expanded course's
 * tee rows from scratch each time, each tee getting a HoleTouchListener with that course's
 * position.
 */
package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ParentModel
import app.model.AbstractTarget
import app.model.ExpandableItem
import app.model.Tee
import app.model.TitledItems
import app.model.VirtualCourse
import app.preview.PreviewOwner
import com.dralatia.library.R

/**
 * The course picker's list: a row a course (virtual golf, driving challenge or assessment), which a
 * tap opens onto its tees; a tee's row stores the pick through [HoleTouchListener]. [listener]'s
 * target is the picker.
 */
class ExpandableCourseAdapter(
    val context: Context,
    val courses: List<TitledItems<*>>,
    val listener: PreviewOwner,
) : RecyclerView.Adapter<ToggleViewHolder>() {

    /**
     * Mapped once at construction, so index i here pairs with courses[i], and the expanded flags
     * live on these wrappers, not on the courses.
     */
    val parentItemList: List<ParentModel> = courses.map { ParentModel(it) }
    val items: List<ExpandableItem> get() = parentItemList
    val parents: List<TitledItems<*>> get() = courses
    val recyclerViews = ArrayList<RecyclerView>()
    /**
     * -1 means no row is highlighted, and select then refreshes only the new row.
     */
    var selectedIndex = -1
    var onItemClickListener: ((Int) -> Unit)? = null

    /**
     * The old and new rows are both refreshed, so only one shows as selected. There is no bounds
     * check, so the caller must pass a valid position.
     */
    fun select(index: Int) {
        val previous = selectedIndex
        selectedIndex = index
        if (previous != -1) notifyItemChanged(previous)
        notifyItemChanged(index)
    }

    fun expand(item: ExpandableItem, position: Int, animate: Boolean) {
        item.isExpanded = true
        notifyItemChanged(position)
    }

    fun collapse(item: ExpandableItem, position: Int, animate: Boolean) {
        item.isExpanded = false
        notifyItemChanged(position)
    }

    fun toggleItem(parent: ParentModel, position: Int, animate: Boolean) {
        if (parent.isExpanded) collapse(parent, position, animate) else expand(parent, position, animate)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViews.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViews.remove(recyclerView)
    }

    override fun getItemCount() = parentItemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToggleViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_course_specifier_course, parent, false)
        val holder = ToggleViewHolder(view)
        holder.owner = PreviewOwner(this)
        holder.titleView = view.findViewById(R.id.course_specifier_course_name)
        holder.subtitleView = view.findViewById(R.id.course_specifier_course_location)
        holder.detailsContainer = view.findViewById(R.id.course_specifier_tees)
        // adapterPosition is read at tap time and is -1 while the row is being laid out again;
        // CourseRowClickListener drops that value.
        view.findViewById<View>(R.id.course_specifier_course_row).setOnClickListener {
            holder.onClick(it)
            onItemClickListener?.invoke(holder.adapterPosition)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ToggleViewHolder, position: Int) {
        val parent = parentItemList[position]
        val course = courses[position]
        holder.expanded = parent.isExpanded
        holder.titleView?.text = when (course) {
            is VirtualCourse -> course.name
            is AbstractTarget -> course.config?.name ?: course.title
            else -> course.title
        }
        // Only virtual courses have a location; other kinds get an empty subtitle.
        holder.subtitleView?.text = (course as? VirtualCourse)?.location.orEmpty()
        holder.itemView.isSelected = position == selectedIndex
        // Without a tee container the row shows only its title and subtitle.
        val tees = holder.detailsContainer ?: return
        // A recycled holder keeps tee rows from the course it showed before, so they are cleared
        // first.
        tees.removeAllViews()
        tees.visibility = if (parent.isExpanded) View.VISIBLE else View.GONE
        if (!parent.isExpanded) return
        // Only children that are Tee objects get a row; any other child is skipped.
        for (tee in parent.children.filterIsInstance<Tee>()) {
            val row = LayoutInflater.from(context).inflate(R.layout.item_course_specifier_tee, tees, false) as TextView
            row.text = tee.name
            row.setOnTouchListener(HoleTouchListener(this, position, tee))
            tees.addView(row)
        }
    }
}
