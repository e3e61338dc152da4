package app.feature.scoretype

/** Hilt's injector for ScoreTypeSelectorFragment (its *_GeneratedInjector), which the fragment component, app.di.ServiceComponent, implements; the fragment has no injected members. */
interface ServiceContainer
