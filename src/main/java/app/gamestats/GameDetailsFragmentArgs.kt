/*
 * Rebuilds the game details screen's seven navigation arguments from a Bundle, checking keys in
 * declaration order and throwing on the first problem. Six keys must be present; only
 * assessmentCategory may be absent, and only club may hold null. Ints and booleans are read with
 * typed getters, objects through an untyped get and a cast.
 */
package app.gamestats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.view.model.Club
import java.io.Serializable
import app.hashing.DoubleHashing

data class GameDetailsFragmentArgs(
    val title: String,
    val gameModeId: Int,
    val rangeName: String,
    val gameId: String,
    val club: Club?,
    val allowEdit: Boolean,
    val assessmentCategory: AssessmentCategory
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailsFragmentArgs {
            val tmpTitle: String
            // Title is found through DoubleHashing.hasKey; every other key uses
            // bundle.containsKey.
            if (DoubleHashing.hasKey(bundle, "bundle", GameDetailsFragmentArgs::class.java, "title")) {
                tmpTitle = bundle.getString("title") ?: throw IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val tmpGameModeId: Int
            if (bundle.containsKey("gameModeId")) {
                // getInt returns 0 when the stored value is not an int, so a mistyped gameModeId
                // passes as 0 instead of failing.
                tmpGameModeId = bundle.getInt("gameModeId")
            } else {
                throw IllegalArgumentException("Required argument \"gameModeId\" is missing and does not have an android:defaultValue")
            }
            val tmpRangeName: String
            if (bundle.containsKey("rangeName")) {
                tmpRangeName = bundle.getString("rangeName") ?: throw IllegalArgumentException(
                    "Argument \"rangeName\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"rangeName\" is missing and does not have an android:defaultValue")
            }
            val tmpGameId: String
            if (bundle.containsKey("gameId")) {
                tmpGameId = bundle.getString("gameId") ?: throw IllegalArgumentException(
                    "Argument \"gameId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            // Club is nullable but still required: the key must exist, though it may map to null,
            // which the cast accepts and passes on.
            val tmpClub: Club?
            if (bundle.containsKey("club")) {
                // The type check is made only when the key exists; if it fails,
                // UnsupportedOperationException is thrown instead of IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(Club::class.java) || Serializable::class.java.isAssignableFrom(
                        Club::class.java
                    )
                ) {
                    tmpClub = bundle.get("club") as Club?
                } else {
                    throw UnsupportedOperationException(
                        Club::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"club\" is missing and does not have an android:defaultValue")
            }
            val tmpAllowEdit: Boolean
            if (bundle.containsKey("allowEdit")) {
                // getBoolean likewise returns false when the stored value is not a boolean, so a
                // wrong-typed allowEdit reads as false.
                tmpAllowEdit = bundle.getBoolean("allowEdit")
            } else {
                throw IllegalArgumentException("Required argument \"allowEdit\" is missing and does not have an android:defaultValue")
            }
            val tmpAssessmentCategory: AssessmentCategory
            // assessmentCategory is the only optional key: absent gives ALL_SHOTS, but present and
            // null still throws, so a caller wanting the default must leave the key out rather
            // than store null.
            if (bundle.containsKey("assessmentCategory")) {
                if (Parcelable::class.java.isAssignableFrom(AssessmentCategory::class.java) || Serializable::class.java
                        .isAssignableFrom(AssessmentCategory::class.java)
                ) {
                    // A stored value of a different type fails the cast with ClassCastException.
                    tmpAssessmentCategory =
                        (bundle.get("assessmentCategory") as AssessmentCategory?) ?: throw IllegalArgumentException(
                            "Argument \"assessmentCategory\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        AssessmentCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                tmpAssessmentCategory = AssessmentCategory.ALL_SHOTS
            }
            // Example: a bundle with every key but assessmentCategory, and club mapped to null,
            // yields club = null and assessmentCategory = ALL_SHOTS.
            return GameDetailsFragmentArgs(
                title = tmpTitle,
                gameModeId = tmpGameModeId,
                rangeName = tmpRangeName,
                gameId = tmpGameId,
                club = tmpClub,
                allowEdit = tmpAllowEdit,
                assessmentCategory = tmpAssessmentCategory
            )
        }
    }
}
