package account

import app.account2.OnboardingEffect

/** The GDO sign-in page's effects that carry nothing (LoginViewModel emits them). */

/** E-mail instead of GDO was chosen: the page opens the e-mail login for a GDO user. */
object NavigateToEmailScreen : OnboardingEffect

/** The GDO login was chosen: the page shows the partner's sign-in page under the login title. */
object ProcessingState : OnboardingEffect

/** The GDO registration was chosen: the page shows the partner's sign-in page under the register title. */
object RecapState : OnboardingEffect

/** Signed in with a complete account: the page hands over to the main navigation. */
object ProgressionState : OnboardingEffect
