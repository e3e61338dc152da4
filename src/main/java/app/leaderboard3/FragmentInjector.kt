package app.leaderboard3

/**
 * Hilt's injector of EventLeaderboardListFragment (its *_GeneratedInjector), which the fragment
 * component, app.di.ServiceComponent, implements; the fragment has nothing injected.
 */
interface FragmentInjector
