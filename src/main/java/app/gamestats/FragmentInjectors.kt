package app.gamestats

/*
 * Hilt's fragment injectors (the *_GeneratedInjector interfaces) that the fragment component,
 * app.di.ServiceComponent, implements. Their fragments have no injected members, so they declare
 * none.
 */
interface AssessmentDetailsEntryPoint
interface ClubDetailEntryPoint
interface GameStatsOverviewEntryPoint
interface MultiShotEditEntryPoint
interface MyStatsEntryPoint
