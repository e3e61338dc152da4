package Rd

/*
 * Hilt's fragment injectors (the *_GeneratedInjector interfaces) that the fragment component,
 * app.di.ServiceComponent, implements. Their fragments have no injected members, so they declare
 * none.
 */
interface h_2
interface E0_2
interface G0_2
interface K0_2
