package app.model

/** Declares a recap's data as a property, so the Kotlin recaps can override it. */
abstract class RecapBase {
    abstract val recapData: RecapData
}
