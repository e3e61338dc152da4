/*
 * Groups the title and description text fields of the event form.
 */
package app.event.create

data class EventData(
  val title: TextData,
  val description: TextData,
)
