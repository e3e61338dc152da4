package app.auth

import app.mvi.Callback

/** The intents of OnboardingViewModel. */
sealed interface OnboardingAction : Callback

/** Asks whether a session is stored, to pick where the app starts. */
object CheckSession : OnboardingAction

object ContinueAsGuest : OnboardingAction
