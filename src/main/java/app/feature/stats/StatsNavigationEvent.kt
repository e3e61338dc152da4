package app.feature.stats

import app.mvi.UiEffect

/** A navigation the game list screen asks of its fragment: an assessment's or PGA Show game's details, or the info pop-over. */
interface StatsNavigationEvent : UiEffect
