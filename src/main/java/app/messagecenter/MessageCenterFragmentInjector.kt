package app.messagecenter

/**
 * Hilt's injector of MessageCenterFragment (its *_GeneratedInjector), which the fragment
 * component (app.di.ServiceComponent) implements. The fragment has no injected members.
 */
interface MessageCenterFragmentInjector
