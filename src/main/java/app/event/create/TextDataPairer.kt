/*
 * Joins the title and description text states into one EventData value.
 */
package app.event.create

object TextDataPairer {
    suspend operator fun invoke(titleState: TextData, descriptionState: TextData): EventData {
        return EventData(title = titleState, description = descriptionState)
    }
}
