package signup

import app.account2.GdoIntentSingletons
import app.account2.KeycloakIntent
import app.account2.NavigationEffect
import app.account2.ProfileNameChanged

/*
 * The profile-name page's intents and effects (OnboardingEnterProfileNameFragment) under the names
 * the page gives them; its view model, app.account2.ProfileNameSignupViewModel, takes them as its
 * KeycloakIntents and sends NavigationEffects.
 */

/** What the page's user does. */
interface EnterProfileNameIntent : KeycloakIntent {
    /** The page opened: the view model has nothing to load. */
    object Init : EnterProfileNameIntent

    companion object {
        /** The name field's text changed. */
        fun NameChanged(text: String): KeycloakIntent = ProfileNameChanged(text)

        /** The privacy policy row's text: it ticks or unticks the row, as the view model's SUBMIT does. */
        val PrivacyPolicyClicked: KeycloakIntent = GdoIntentSingletons.SUBMIT
    }
}

/** What the page does in answer. */
typealias EnterProfileNameEffect = NavigationEffect
