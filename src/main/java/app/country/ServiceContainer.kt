package app.country

/**
 * Hilt's injector of SelectCountryFragment (its *_GeneratedInjector), which the fragment component
 * implements; the fragment has nothing injected.
 */
interface ServiceContainer
