/*
 * Holds the one required gameId navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the check fails or the stored value is null. Equality and hashing
 * depend only on gameId.
 */
package app.gamedetails

import android.os.Bundle
import androidx.navigation.NavArgs
import app.hashing.DoubleHashing

class GameDetailsFragmentArgs(
    val gameId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailsFragmentArgs {
            if (!DoubleHashing.hasArgument(bundle, "bundle", GameDetailsFragmentArgs::class.java, "gameId")) {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            // The null case gets its own message, separate from the one thrown by the check above.
            val gameId = bundle.getString("gameId") ?: throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.")
            return GameDetailsFragmentArgs(
                gameId
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }
        other as GameDetailsFragmentArgs
        if (this.gameId != other.gameId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Using only gameId's hash keeps hashCode consistent with equals, which compares nothing
        // else.
        var result = gameId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PGAShowGameDetailsFragmentArgs(gameId=" + gameId + ")"
    }
}
