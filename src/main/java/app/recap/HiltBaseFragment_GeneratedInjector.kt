package app.recap

/** Hilt's injector of the session recap page, which the fragment component (app.di.ServiceComponent) implements. */
interface HiltBaseFragment_GeneratedInjector
