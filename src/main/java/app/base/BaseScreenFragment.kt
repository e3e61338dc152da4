package app.base

/** The screen fragment RequestHelpers.openLink starts a link from: any fragment. */
typealias BaseScreenFragment = androidx.fragment.app.Fragment
