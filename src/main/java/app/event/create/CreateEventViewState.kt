/*
 * Snapshot the screen renders: the form, plus date picker state that is null while the picker is
 * hidden.
 */
package app.event.create

import app.golf.ui.ModalDateRangePickerState
import app.mvi.ViewState

data class CreateEventViewState(
  val formState: FormState,
  val durationPickerState: ModalDateRangePickerState?,
) : ViewState
