/*
 * Runs the required-field pipeline on the input and emits the resulting state as
 * EmailValidationResult.
 */
package app.account2

import app.ui7.EnumLabels

suspend fun validateField(viewModel: OnboardingViewModel, input: String) {
    // eventChannel has no replay or buffer, so with no subscriber this event is dropped.
    viewModel.eventChannel.emit(app.account2.EmailValidationResult(
        EnumLabels.runPipeline(viewModel.requiredFieldValidationService, input)
    ))
}
