package app.player

import app.mvi.UiEffect

/** The effects of the player-info screens (the network error dialog among them). */
interface DemographicsEffect : UiEffect
