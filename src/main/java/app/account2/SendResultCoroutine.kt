/*
 * Sends a sign-in result to the view model's profileState, suspending as send requires.
 */
package app.account2

internal suspend fun sendResultCoroutine(
    viewModel: SignUpViewModel,
    result: SignInResult
) {
    viewModel.profileState.send(result)
}
