package gamemode

/** A game setup's picked hole or course, as its picker button shows it: its id and its [name]. */
data class SelectedHole(val id: String, val name: String)
