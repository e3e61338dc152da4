package app.model

/** A row of an expandable list that opens onto its children (a course onto its tees). */
interface ExpandableItem {
    val children: List<*>
    var isExpanded: Boolean
}
