package validation

import app.ui.style.Processor
import app.ui7.EnumLabels
import app.validation.CheckRule
import app.validation.LengthRule
import app.validation.TextRule

/*
 * The checks of the sign-up form's three fields, in the order EnumLabels.runPipeline tries them
 * (the first broken rule is the one shown). ServiceProvider builds them under the names
 * SignUpEmailValidator, PasswordValidator and NicknameValidator.
 */

/** E-mail: given, an address, not in use. */
class EmailSignupValidationService(
    private val emailFormatRule: CheckRule,
    private val apiCheckRule: CheckRule,
    private val requiredRule: TextRule,
) : EnumLabels() {
    override fun getProcessors(): List<Processor> = listOf(requiredRule, emailFormatRule, apiCheckRule)
}

/** Password: given, long enough. */
class PasswordSignupValidationService(
    private val requiredRule: TextRule,
    private val lengthRule: LengthRule,
) : EnumLabels() {
    override fun getProcessors(): List<Processor> = listOf(requiredRule, lengthRule)
}

/** Profile name: given, long enough, neither in use nor profane. */
class ProfileNameValidationService(
    private val requiredRule: TextRule,
    private val lengthRule: LengthRule,
    private val apiCheckRule: CheckRule,
) : EnumLabels() {
    override fun getProcessors(): List<Processor> = listOf(requiredRule, lengthRule, apiCheckRule)
}

/** A field that must be given (ServiceProvider's NameValidator): the login form's e-mail and password. */
class RequiredFieldValidationService(private val requiredRule: TextRule) : EnumLabels() {
    override fun getProcessors(): List<Processor> = listOf(requiredRule)
}
