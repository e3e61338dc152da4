/*
 * Runs the password through the validation pipeline and sends the outcome, suspending until the
 * page's flow receives it.
 */
package app.auth

import app.ui7.EnumLabels

class PasswordValidationCollector(private val owner: PasswordSignupViewModel, private val password: String) {
    suspend fun collect() {
        var result = EnumLabels.runPipeline(owner.passwordSignupValidationService, password)
        owner.validationChannel.send(PasswordValidationResult(result))
    }
}
