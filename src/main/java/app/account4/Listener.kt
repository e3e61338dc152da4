package app.account4

/**
 * Hilt's injector of DeleteAccountFragment (its *_GeneratedInjector), which the fragment component
 * implements; the fragment has nothing injected.
 */
interface Listener
