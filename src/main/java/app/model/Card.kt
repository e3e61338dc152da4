package app.model

/** A card of the home screen. */
interface Card
