package app.adapter2

/**
 * Hilt's injector of MultipleRangesSelectorFragment (its *_GeneratedInjector), which the fragment
 * component, app.di.ServiceComponent, implements; the fragment has nothing injected.
 */
interface FragmentInjector
