/*
 * Carries the edit-profile skill-level screen's navigation arguments: a required title and an
 * optional skill level. fromBundle rebuilds them from a Bundle by reading the "title" and
 * "skill_level" keys. equals, hashCode and toString all use only these two fields.
 */
package app.onboarding.skilllevel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dralatia.library.view.model.SkillLevel
import java.io.Serializable

data class EditProfileSelectSkillLevelFragmentArgs(val title: String,
                                                   val skillLevel: SkillLevel?) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EditProfileSelectSkillLevelFragmentArgs

        if (title != other.title) return false
        if (skillLevel != other.skillLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null skill level hashes as 0, so two args with the same title and no level get the
        // same hash.
        result = 31 * result + (skillLevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EditProfileSelectSkillLevelFragmentArgs(title=$title, skillLevel=$skillLevel)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileSelectSkillLevelFragmentArgs {
            // Set before any read so that a stored Parcelable or Serializable SkillLevel is
            // unmarshalled with a loader that can see its class.
            bundle.classLoader = EditProfileSelectSkillLevelFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // The title is required: a missing key and a present-but-null value both throw
                // IllegalArgumentException.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __skillLevel : SkillLevel?
            if (bundle.containsKey("skill_level")) {
                // The test looks at the SkillLevel class, not the stored value, so it gives the
                // same answer on every call; a stored null casts to null.
                if (Parcelable::class.java.isAssignableFrom(SkillLevel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SkillLevel::class.java)) {
                    __skillLevel = bundle.get("skill_level") as SkillLevel?
                } else {
                    throw UnsupportedOperationException(SkillLevel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key just means no skill level, unlike the title, which must be
                // present.
                __skillLevel = null
            }
            return EditProfileSelectSkillLevelFragmentArgs(__title, __skillLevel)
        }
    }
}
