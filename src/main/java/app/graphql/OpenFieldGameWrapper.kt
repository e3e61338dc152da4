package app.graphql

/** An activity's details when it is an open-field game: its steps' definition. */
data class OpenFieldGameWrapper(
    val definition: Definition,
) {
    override fun toString(): String = "OnOpenFieldGame(definition=$definition)"
}
