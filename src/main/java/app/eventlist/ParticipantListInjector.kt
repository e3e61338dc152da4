package app.eventlist

/**
 * Hilt's injector of EventParticipantListFragment (its *_GeneratedInjector), which the fragment
 * component implements; the fragment has nothing injected.
 */
interface ParticipantListInjector
