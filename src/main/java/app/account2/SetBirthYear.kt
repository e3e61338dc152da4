/*
 * Welcome action carrying a birth year as raw, unparsed text.
 */
package app.account2

data class SetBirthYear(val birthYear: String) : WelcomeAction
