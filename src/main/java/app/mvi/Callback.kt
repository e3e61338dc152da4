package app.mvi

/** An intent a screen sends to its view model, such as a click or a text change. */
interface Callback
