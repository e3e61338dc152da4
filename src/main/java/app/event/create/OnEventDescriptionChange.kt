/*
 * Carries the new event description text as a TermsCheckedListener value.
 */
package app.event.create

data class OnEventDescriptionChange(val description: String): TermsCheckedListener
