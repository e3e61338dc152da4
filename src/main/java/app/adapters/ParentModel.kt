package app.adapters

import app.model.ExpandableItem
import app.model.TitledItems

/** A course row of the course picker's list: its tees are its children; equal when it holds the same course. */
class ParentModel(val item: Any?) : ExpandableItem {
    override val children: List<*> get() = (item as? TitledItems<*>)?.items.orEmpty()
    override var isExpanded = false

    override fun equals(other: Any?) = other is ParentModel && other.item == item

    override fun hashCode() = item.hashCode()
}
