/*
 * Effect carrying the birth year as text together with a gender.
 */
package app.account2

import app.dralatia.mappers.Gender
import app.mvi.UiEffect

data class SubmitResults(val birthYear: String, val gender: Gender) : UiEffect
