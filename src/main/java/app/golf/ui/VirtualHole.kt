package app.golf.ui

/** One virtual hole of the closest-to-pin setup (ClosestToPin's hole): the hole selector's [app.ui.fragment.VirtualHole]. */
typealias VirtualHole = app.ui.fragment.VirtualHole
