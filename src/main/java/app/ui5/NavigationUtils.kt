package app.ui5

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.Navigator

/**
 * Composable function that returns a state reflecting whether this [InteractionSource]
 * currently has an ongoing press interaction.
 *
 * @return [MutableState] - Composable state that is updated as interactions are emitted.
 */
@Composable
fun InteractionSource.rememberAttachedState(): MutableState<Boolean> {

    val attachedState = remember { mutableStateOf(false) }
    // Keyed on the source, so a new InteractionSource restarts collection with an empty press
    // list.
    LaunchedEffect(this) {
        // Every outstanding press is tracked. With two fingers down, releasing one still leaves
        // the state true until the other is released or cancelled.
        val pressInteractions = mutableListOf<PressInteraction.Press>()
        interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressInteractions.add(interaction)
                is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
            }
            attachedState.value = pressInteractions.isNotEmpty()
        }
    }
    return attachedState
}

/**
 * Throws an [IndexOutOfBoundsException] if [toIndex] is greater than [size].
 */
fun checkToIndex(toIndex: Int, size: Int) {
    // toIndex equal to size is allowed because the upper bound is exclusive.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Returns the name the navigator class is registered under, taken from its
 * Navigator.Name annotation and cached. If there is no such annotation or its value
 * is empty, an [IllegalArgumentException] is thrown.
 */
private val navigatorNames = HashMap<Class<*>, String?>()

fun Class<*>.getNavigatorName(): String {
    // The name is cached per class, so the annotation is read only once. A missing or empty name
    // throws before anything is stored.
    return navigatorNames.getOrPut(this) {
        (
            this.getAnnotation(Navigator.Name::class.java)?.value?.takeIf { it.isNotEmpty() }
                ?: throw IllegalArgumentException(
                    "No @Navigator.Name annotation found for $simpleName"
                )
            )
    }!!
}
