package launcher

import app.auth.OnboardingDestination

/** The effects LauncherActivity acts on: where the app starts, and the connection screens. */
object AuthEffects {
    @JvmField val navigateToOnboarding: AuthEffect = OnboardingDestination.SIGN_IN
    @JvmField val navigateToMain: AuthEffect = OnboardingDestination.HOME
    @JvmField val openWifiSettings: AuthEffect = object : AuthEffect {}
    @JvmField val showUnableToConnect: AuthEffect = object : AuthEffect {}
}
