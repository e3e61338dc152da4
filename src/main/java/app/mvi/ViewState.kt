package app.mvi

/** A screen's state, as a view model of the MVI screens holds it and its fragment or activity renders it. */
interface ViewState
