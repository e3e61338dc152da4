package app.model

/**
 * A titled group of items. The title starts as an empty string rather than null.
 */
abstract class TitledItems<T>(open var title: String = "") {

    /**
     * Returns a list of all items in this group
     */
    abstract val items: List<T>

}
