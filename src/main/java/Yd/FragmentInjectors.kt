package Yd

/*
 * Hilt's fragment injectors (the *_GeneratedInjector interfaces) that the fragment component,
 * app.di.ServiceComponent, implements. Their fragments have no injected members, so they declare
 * none.
 */
interface e_2
interface i
interface k_2
interface p_2
interface x_2
interface H_2
interface K_2
interface ProfileMarker
