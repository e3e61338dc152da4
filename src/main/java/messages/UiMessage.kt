package messages

/** A message a page shows the user. */
data class UiMessage(val text: String)
