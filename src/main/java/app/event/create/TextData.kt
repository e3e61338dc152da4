/*
 * Holds text and a profanity flag, defaulting to empty and false.
 */
package app.event.create

data class TextData(
    val text: String = "",
    val isProfane: Boolean = false
)
