package app.eventjoin

/*
 * Hilt's fragment injectors (the *_GeneratedInjector interfaces) that the fragment component,
 * app.di.ServiceComponent, implements. Their fragments have no injected members, so they declare
 * none. The component names one injector of this package, z_2; the join screens' bases cast it to
 * theirs: JoinEventFragment's (GameDetailsViewModel) and EventJoinedFragment's (ServiceContainer).
 */
interface z_2 : GameDetailsViewModel, ServiceContainer

interface GameDetailsViewModel

interface ServiceContainer
