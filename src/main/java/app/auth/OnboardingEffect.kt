package app.auth

import launcher.AuthEffect

/** The effects of OnboardingViewModel, which the launcher turns into navigation. */
sealed interface OnboardingEffect : AuthEffect

enum class OnboardingDestination : OnboardingEffect { HOME, SIGN_IN, GUEST }

class OnboardingError(val throwable: Throwable) : OnboardingEffect
