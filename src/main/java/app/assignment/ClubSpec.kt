package app.assignment

/**
 * Hilt's injector of AssignmentDetailsFragment (its *_GeneratedInjector), which the fragment
 * component implements; the fragment has nothing injected.
 */
interface ClubSpec
