package Ud

/*
 * Hilt's fragment injectors (the *_GeneratedInjector interfaces) that the fragment component,
 * app.di.ServiceComponent, implements. Their fragments have no injected members, so they declare
 * none.
 */
interface d_2
interface g_2
interface i
interface k_2
interface A_2
interface SkillLevelMarker
