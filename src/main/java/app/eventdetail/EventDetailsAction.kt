package app.eventdetail

import app.mvi.UiEffect

/** A one-shot effect of the event details screen: navigation, sharing, map or an error. */
interface EventDetailsAction : UiEffect
