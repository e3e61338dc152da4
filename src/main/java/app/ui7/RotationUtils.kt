/*
 * Maps rotation degrees to an index, picks an enum value from a set, and turns a ResultState into
 * a UiState.
 */
package app.ui7

import app.ui.style.EmptyResult
import app.ui.style.Failure
import app.ui.style.ResultState
import app.ui.style.ValuesState
import app.form.ErrorMessage
import app.form.ErrorState
import app.form.ErrorState2
import app.form.SuccessState
import app.form.UiState

/**
 * Only exact quarter turns are accepted; inputs such as -90 or 360 throw IllegalArgumentException.
 */
fun degreesToRotationIndex(degrees: Int): Int = when (degrees) {
    0 -> 0
    90 -> 1
    180 -> 2
    270 -> 3
    else -> throw IllegalArgumentException("Invalid rotation: $degrees")
}

fun resolveEnumSelection(
    allValues: Set<Enum<*>>,
    firstValue: Enum<*>,
    secondValue: Enum<*>,
    currentValue: Enum<*>?,
    defaultToFirst: Boolean
): Enum<*>? {
    // With allValues {A, B}, first A and second B: a current value of B returns null, and a
    // current value of null returns A.
    if (defaultToFirst) {
        val newValue = when {
            firstValue in allValues -> firstValue
            secondValue in allValues -> secondValue
            else -> null
        }
        return if (newValue == firstValue && currentValue == secondValue) {
            null
        } else {
            currentValue ?: newValue
        }
    }
    // Otherwise the first value other than the current one is returned, in the set's iteration
    // order; an empty set gives null.
    return if (currentValue != null) {
        allValues.minus(currentValue).firstOrNull()
    } else {
        allValues.firstOrNull()
    }
}

/**
 * Subtypes other than the three listed give null.
 */
fun mapToUiState(resultState: ResultState): UiState? = when (resultState) {
    is Failure -> ErrorState2
    is ValuesState -> ErrorState(resultState.items.map { ErrorMessage(it.code) })
    is EmptyResult -> SuccessState
    else -> null
}
