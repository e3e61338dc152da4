package app.velredex

import app.mvi.UiEffect

/** A one-off event of the game setup screen. */
sealed interface PageLoader : UiEffect
