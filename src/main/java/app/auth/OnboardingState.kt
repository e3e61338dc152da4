package app.auth

import launcher.TeeShotData

/** The launcher's only state: it shows the splash until an effect takes the user on. */
object OnboardingState : TeeShotData
