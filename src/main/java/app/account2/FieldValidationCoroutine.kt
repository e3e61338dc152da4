/*
 * Validates one field value with the view model's required-field service, then sends the result as
 * a ValidationResultEvent on profileState and emits it on profileChannel.
 */
package app.account2

class FieldValidationCoroutine(
    private val viewModel: SignUpViewModel,
    private val fieldValue: String
) {
    suspend operator fun invoke() {
        viewModel.requiredFieldValidationService.validate(fieldValue).also { error ->
            viewModel.profileState.send(ValidationResultEvent(error))
            viewModel.profileChannel.emit(error)
        }
    }
}
