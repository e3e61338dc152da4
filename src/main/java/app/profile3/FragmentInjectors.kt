package app.profile3

/*
 * Hilt's fragment injectors (the *_GeneratedInjector interfaces) that the fragment component,
 * app.di.ServiceComponent, implements. Their fragments have no injected members, so they declare
 * none.
 */
interface T_2 : PlayerProfileInjector

/** PlayerProfileFragment's injector, which PlayerProfileBaseFragment casts the component to. */
interface PlayerProfileInjector
