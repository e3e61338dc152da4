package app.viewmodel

/** The MVI contract's types under the package some screens import them from. */
typealias ViewState = app.mvi.ViewState

typealias Callback = app.mvi.Callback
