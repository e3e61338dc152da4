package account

import app.account2.OnboardingNavigationEffect

/*
 * Where the welcome screen (WelcomeFragment, on LoginViewModel3) goes on after sign-up: the profile
 * completion, or the main screens, plain or opened to play now (the range search).
 */

object CompleteProfileEffect : OnboardingNavigationEffect

object OpenMainNavigation : OnboardingNavigationEffect

object OpenMainNavigationSuccess : OnboardingNavigationEffect
