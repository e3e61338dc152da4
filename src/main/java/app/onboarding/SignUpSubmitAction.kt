/*
 * Builds a profile-creation request from the sign-up form and sends it as an intent to the
 * fragment. Email, password, name and both consent flags are read from the form at the moment
 * submit runs, so a later edit does not change a request that has already been sent.
 */
package app.onboarding

import app.databinding.SignUpBinding
import app.account2.UserProfileData
import app.account2.CreateProfileAction
import app.ui5.LocaleUtils
import com.google.android.material.button.MaterialButton
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment
import app.map.CheckedState

class SignUpSubmitAction(
    private val fragment: SignUpWithEmailFragment,
    private val form: SignUpBinding,
    private val button: MaterialButton,
) {
    suspend fun submit() {

        fragment.sendIntent(
            CreateProfileAction(
                UserProfileData(
                    email = form.email.text,
                    password = form.password.text,
                    profileName = form.name.text,
                    hasMarketingAccepted = form.marketing.checkbox.stateFlow.value is CheckedState,
                    hasAcceptedPrivacyPolicy = form.privacy.checkbox.stateFlow.value is CheckedState,
                    locale = LocaleUtils.getSavedLocale(button.context)
                )
            )
        )
    }
}
