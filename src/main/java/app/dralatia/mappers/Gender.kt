package app.dralatia.mappers

/**
 * The player's gender. [id] is the number the user API and the stored "gender" preference hold;
 * NONE (0) stands for no answer.
 */
enum class Gender(val id: Int) {
    NONE(0), MALE(1), FEMALE(2), OTHER(3);

    /** The id under the name the preferences writer reads. */
    val genderId: Int get() = id

    companion object {
        /** An unknown id gives NONE. */
        @JvmStatic
        fun getType(id: Int): Gender = entries.firstOrNull { it.id == id } ?: NONE
    }
}
