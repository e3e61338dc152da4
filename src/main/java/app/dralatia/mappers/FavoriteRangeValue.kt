package app.dralatia.mappers

/** A range the player can keep as favourite; [id] is the range's id on the server. */
interface FavoriteRangeValue {
    val id: Int
}
