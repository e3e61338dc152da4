package app.velredex

import app.mvi.Callback

/** What the game setup screen asks of its view model. */
sealed interface VelreDexIntent : Callback
