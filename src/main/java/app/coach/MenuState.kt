package app.coach

/**
 * Hilt's injector of AssignmentOverviewFragment (its *_GeneratedInjector), which the fragment
 * component implements; the fragment has nothing injected.
 */
interface MenuState
