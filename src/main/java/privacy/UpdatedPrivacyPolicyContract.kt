package privacy

import app.mvi.Callback
import app.mvi.UiEffect

/*
 * The updated privacy policy page's intents and effects (UpdatedPrivacyPolicyFragment, its view model
 * app.auth.PrivacyPolicyStateHolder).
 */

/** What the page's user does. */
interface UpdatedPrivacyPolicyIntent : Callback {
    /** The acceptance check box was tapped: it toggles. */
    object CheckboxClicked : UpdatedPrivacyPolicyIntent

    /** Continue: the policy is accepted if the box is checked. */
    object ContinueClicked : UpdatedPrivacyPolicyIntent
}

/** What the page does in answer. */
interface UpdatedPrivacyPolicyEffect : UiEffect {
    /** The back end took the acceptance: the page closes. */
    object PolicyAccepted : UpdatedPrivacyPolicyEffect
}
