package app.mvi

/** A one-off event a view model sends to its screen, such as a navigation or a dialog. */
interface UiEffect
