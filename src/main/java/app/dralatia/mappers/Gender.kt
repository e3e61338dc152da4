package app.dralatia.mappers

import com.dralatia.library.R

/**
 * The player's gender. [id] is the number the user API and the stored "gender" preference hold;
 * NONE (0) stands for no answer.
 */
enum class Gender(val id: Int) {
    NONE(0), MALE(1), FEMALE(2), OTHER(3);

    /** The id under the name the preferences writer reads. */
    val genderId: Int get() = id

    /** Its name on screen (the player info); none for NONE. */
    val labelRes: Int? get() = when (this) {
        MALE -> R.string.gender_male
        FEMALE -> R.string.gender_female
        OTHER -> R.string.gender_other
        NONE -> null
    }

    companion object {
        /** An unknown id gives NONE. */
        @JvmStatic
        fun getType(id: Int): Gender = entries.firstOrNull { it.id == id } ?: NONE
    }
}
