package validation

import android.content.Context
import android.util.Patterns
import app.validation.CheckRule
import app.validation.ErrorText
import app.validation.LengthRule
import app.validation.ValidationModule
import com.dralatia.library.R
import userapi.UserApi

/**
 * The sign-up form's three checks as the app's DI (the R8-merged app.di.ServiceProvider, cases
 * 52, 60 and 80) builds them, taken in place: the e-mail's format and use, the password's length,
 * the profile name's length and use (the back end also refuses a profane one).
 */
object SignupChecks {
    fun email(context: Context, userApi: UserApi) = EmailSignupValidationService(
        CheckRule(Patterns.EMAIL_ADDRESS, ErrorText(context.getString(R.string.onboarding_validation_email_invalid)), 2),
        CheckRule(userApi, ErrorText(context.getString(R.string.onboarding_validation_email_in_use)), 1),
        ValidationModule.requiredRule(context),
    )

    fun password(context: Context) = PasswordSignupValidationService(
        ValidationModule.requiredRule(context),
        LengthRule(6, ErrorText(context.getString(R.string.onboarding_validation_password_length))),
    )

    fun profileName(context: Context, userApi: UserApi) = ProfileNameValidationService(
        ValidationModule.requiredRule(context),
        LengthRule(5, ErrorText(context.getString(R.string.onboarding_validation_profile_name_length))),
        CheckRule(ErrorText(context.getString(R.string.onboarding_validation_profile_name_unavailable)), userApi),
    )
}
