/*
 * Collects the events from TouchGestures.events for the view into an AllowedSchemes collector
 * built from the controller and 2.
 */
package app.ui3

import android.view.View
import app.ui.style.TouchGestures

suspend fun viewAwaitCoroutine(view: View, scope: ScreenController) {
    val flow = TouchGestures.events(view)
    flow.collect(AllowedSchemes(scope, 2))
}
