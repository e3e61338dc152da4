/*
 * Shows composable content in a separate dialog window that is tied to the calling composition.
 * ComposeHost builds a DialogWrapper once for each view and density, links its layout to the
 * caller's composition context and creates the composition at once. It shows the dialog when it
 * enters composition and dismisses it when it leaves. After every recomposition it passes on the
 * latest dismiss callback, properties and layout direction. ContentBox measures the content with
 * DialogMeasurePolicy, and awaitLoaded waits for a fresh secondary-button press.
 */
package app.ui5

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogLayout
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import java.util.UUID

@Composable
fun ComposeHost(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    content: @Composable () -> Unit
) {
    val view: View = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val compositionContext = rememberCompositionContext()
    // The lambda set at 42 reads currentContent.value, so content passed in later recompositions
    // is shown without rebuilding the dialog.
    val currentContent = rememberUpdatedState(content)
    // rememberSaveable keeps the same id across configuration changes and saved-state restoration.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // Only view and density are keys, so only a change to one of them builds a new wrapper.
    // Changes to the other arguments reach the existing wrapper through updateParameters.
    val dialog = remember(view, density) {
        val wrapper = DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId)
        val layout: DialogLayout = wrapper.dialogLayout
        layout.setParentCompositionContext(compositionContext)
        layout.content = { ContentBox(Modifier) { currentContent.value() } }
        layout.shouldCreateCompositionOnAttachedToWindow = true
        // Creating the composition needs either a parent context or a window the layout is
        // attached to. The check throws before ensureCompositionCreated is reached.
        if (layout.parentContext == null && !layout.isAttachedToWindow) {
            throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
        }
        layout.ensureCompositionCreated()
        wrapper
    }
    // Keyed on the wrapper, so a rebuilt wrapper is shown and the previous one is dismissed when
    // this effect is disposed.
    DisposableEffect(dialog) {
        dialog.show()
        onDispose {
            dialog.dismiss()
        }
    }
    // SideEffect runs after each successful composition, so updateParameters always gets the
    // values of the latest one.
    SideEffect {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

@Composable
fun ContentBox(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = DialogMeasurePolicy
    )
}

/**
 * Waits for a secondary-button press in which every change is a fresh, unconsumed down
 * and returns the first of those changes.
 */
suspend fun AwaitPointerEventScope.awaitLoaded(): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // Every change must be an unconsumed transition from up to down. A single already-consumed
        // or still-held pointer makes the whole event be skipped.
        if (event.buttons.isSecondaryPressed &&
            event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
        ) {
            return event.changes[0]
        }
    }
}
