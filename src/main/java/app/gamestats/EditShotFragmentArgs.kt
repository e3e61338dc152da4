/*
 * Rebuilds the edit-shot screen's six navigation arguments from a Bundle, reading each key in
 * declaration order and failing on the first missing or null one. Every argument is required and
 * none has a default. Object arguments are read with an untyped get and a cast, strings and arrays
 * with typed getters.
 */
package app.gamestats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import java.io.Serializable
import app.hashing.DoubleHashing

/**
 * As a data class, the generated equals and hashCode compare positionsPending and shotUuids by
 * array reference, not by content.
 */
data class EditShotFragmentArgs(
    val title: String,
    val club: Club,
    val gameSession: GameSession,
    val rangeName: String,
    val positionsPending: IntArray,
    val shotUuids: Array<String>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditShotFragmentArgs {
            val tmpTitle: String
            // Title presence is tested through DoubleHashing.hasKey rather than bundle.containsKey
            // like the other keys; the string is then read directly from the bundle.
            if (DoubleHashing.hasKey(bundle, "bundle", EditShotFragmentArgs::class.java, "title")) {
                tmpTitle = bundle.getString("title") ?: throw IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val tmpClub: Club
            if (bundle.containsKey("club")) {
                // The type check runs only once the key is present, so a missing club is reported
                // as missing even if Club were neither Parcelable nor Serializable.
                if (Parcelable::class.java.isAssignableFrom(Club::class.java) || Serializable::class.java.isAssignableFrom(
                        Club::class.java
                    )
                ) {
                    // A value of another type makes the cast throw ClassCastException rather than
                    // the null-value error.
                    tmpClub = (bundle.get("club") as Club?) ?: throw IllegalArgumentException(
                        "Argument \"club\" is marked as non-null but was passed a null value."
                    )
                } else {
                    throw UnsupportedOperationException(
                        Club::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"club\" is missing and does not have an android:defaultValue")
            }
            val tmpGameSession: GameSession
            if (bundle.containsKey("gameSession")) {
                if (Parcelable::class.java.isAssignableFrom(GameSession::class.java) || Serializable::class.java.isAssignableFrom(
                        GameSession::class.java
                    )
                ) {
                    // Same pattern as club: present key, supported type, non-null value, else an
                    // exception.
                    tmpGameSession =
                        (bundle.get("gameSession") as GameSession?) ?: throw IllegalArgumentException(
                            "Argument \"gameSession\" is marked as non-null but was passed a null value."
                        )
                } else {
                    throw UnsupportedOperationException(
                        GameSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameSession\" is missing and does not have an android:defaultValue")
            }
            val tmpRangeName: String
            if (bundle.containsKey("rangeName")) {
                tmpRangeName = bundle.getString("rangeName") ?: throw IllegalArgumentException(
                    "Argument \"rangeName\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"rangeName\" is missing and does not have an android:defaultValue")
            }
            val tmpPositionsPending: IntArray
            if (bundle.containsKey("positionsPending")) {
                // Bundle.getIntArray returns null when the stored value is not an int array, so a
                // wrong type surfaces here as the null-value error.
                tmpPositionsPending = bundle.getIntArray("positionsPending") ?: throw java.lang.IllegalArgumentException(
                    "Argument \"positionsPending\" is marked as non-null but was passed a null value."
                )
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"positionsPending\" is missing and does not have an android:defaultValue")
            }
            val tmpShotUuids: Array<String>
            if (bundle.containsKey("shotUuids")) {
                tmpShotUuids = bundle.getStringArray("shotUuids") ?: throw java.lang.IllegalArgumentException(
                    "Argument \"shotUuids\" is marked as non-null but was passed a null value."
                )
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"shotUuids\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all six checks pass, so a constructed object never holds a
            // default or partial value.
            return EditShotFragmentArgs(
                title = tmpTitle,
                club = tmpClub,
                gameSession = tmpGameSession,
                rangeName = tmpRangeName,
                positionsPending = tmpPositionsPending,
                shotUuids = tmpShotUuids
            )
        }
    }
}
