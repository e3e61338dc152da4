package app.model

/** What a menu result asks the range to do. */
enum class Command {
    ADDRESS_BOOK_LOADED,
    SET_PLAYING_TARGET,
}
