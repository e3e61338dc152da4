package app.onboarding.skilllevel

/**
 * Hilt's injector of CompleteProfileEnterHandicapFragment (its *_GeneratedInjector), which the
 * fragment component implements; the fragment has nothing injected.
 */
interface EnterHandicapInjector
