package app.eventselect

/**
 * Hilt's injector of SelectEventRangeFragment (its *_GeneratedInjector), which the fragment
 * component, app.di.ServiceComponent, implements; the fragment has nothing injected.
 */
interface SelectEventRangeFragmentInjector
