package app.map

/** A selector's item tap listener: gets the tapped item's position. */
typealias OnItemClickListener = (Int) -> Unit
