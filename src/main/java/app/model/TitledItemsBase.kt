package app.model

/** Declares a group's items as a property, so the Kotlin groups can override it. */
abstract class TitledItemsBase<T> {
    abstract val items: List<T>
}
