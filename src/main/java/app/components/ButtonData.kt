package app.components

/** A button a message card offers: its label and what a tap does. */
data class ButtonData(val label: String, val onClick: () -> Unit)
