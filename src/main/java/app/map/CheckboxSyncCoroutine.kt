/*
 * Emits one Unit into the checkbox's clickFlow, suspending until the flow accepts it.
 */
package app.map

import com.dralatia.library.view.customViews.ClubCheckbox

suspend fun checkboxSync(checkbox: ClubCheckbox) {
    checkbox.clickFlow.emit(Unit)
}
