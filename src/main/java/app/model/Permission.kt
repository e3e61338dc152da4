package app.model

/** A promotion the home screen can show. */
enum class Permission {
    NONE,
    ANGRY_BIRDS,
}
