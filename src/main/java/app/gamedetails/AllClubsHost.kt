package app.gamedetails

/**
 * Hilt's injector of the PGA Show game's details page (PGAShowGameDetailsFragment), which its base
 * (HiltFragmentBase) casts the fragment component to; the page has no injected members.
 */
interface AllClubsHost
