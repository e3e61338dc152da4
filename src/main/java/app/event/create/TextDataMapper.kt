/*
 * Pairs the raw text with its error flag into TextData, unchanged.
 */
package app.event.create

object TextDataMapper {
    suspend operator fun invoke(text: String, hasError: Boolean): TextData {
        return TextData(text, hasError)
    }
}
