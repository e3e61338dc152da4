package app.event.create

/*
 * Hilt's fragment injectors (the *_GeneratedInjector interfaces) that the fragment component,
 * app.di.ServiceComponent, implements. Their fragments have no injected members, so they declare
 * none.
 */
interface CreateEventFragmentInjector
