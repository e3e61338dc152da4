package clubselection

/** What the bag page (AllClubsFragment) takes from the fragment component: nothing is injected into it, its view model comes from the factory. */
interface AllClubsFragmentInjector
