package app.onetimecode

import app.account.UserRepository
import app.ui.style.Processor
import app.ui7.EnumLabels
import app.validation.ErrorText
import app.validation.TextRule

/**
 * The check of a one-time code that the back end sent by e-mail (OneTimeCodeViewModel): it is given,
 * and the back end takes it (rpc/verifyPasswordCode). A taken code leaves the user's token with the
 * app, which the new-password step stores the password with.
 */
class OneTimeCodeValidationService(
    private val requiredRule: TextRule,
    private val codeRule: OneTimeCodeRule,
) : EnumLabels() {
    override fun getProcessors(): List<Processor> = listOf(requiredRule, codeRule)
}

/** The back end refuses the code (a wrong or used one). */
class OneTimeCodeRule(private val userRepository: UserRepository, error: ErrorText) : TextRule(error) {
    override suspend fun breaks(text: String) = userRepository.verifyCode(text).isFailure
}
