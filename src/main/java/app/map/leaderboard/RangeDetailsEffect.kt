package app.map.leaderboard

import app.mvi.UiEffect

/** A one-shot effect of the range details screen: a dialog, an error or the maps app. */
interface RangeDetailsEffect : UiEffect
