package Zd

/*
 * Hilt's fragment injectors (the *_GeneratedInjector interfaces) that the fragment component,
 * app.di.ServiceComponent, implements. Their fragments have no injected members, so they declare
 * none.
 */
interface d_2
interface t_2
interface w_2
interface EmptyMarker
interface C_2
interface K_2
