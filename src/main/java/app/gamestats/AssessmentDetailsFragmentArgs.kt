/*
 * Carries the gameId navigation argument for the assessment details screen. fromBundle rebuilds it
 * and throws IllegalArgumentException when DoubleHashing.hasArgument reports the key absent or the
 * stored string is null.
 */
package app.gamestats

import android.os.Bundle
import androidx.navigation.NavArgs
import app.hashing.DoubleHashing

data class AssessmentDetailsFragmentArgs(val gameId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssessmentDetailsFragmentArgs {
            require(DoubleHashing.hasArgument(bundle, "bundle", AssessmentDetailsFragmentArgs::class.java, "gameId")) {
                "Required argument \"gameId\" is missing and does not have an android:defaultValue"
            }
            // A key that is present but holds null passes the check above and fails here.
            val gameId = bundle.getString("gameId")
                ?: throw IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.")
            return AssessmentDetailsFragmentArgs(gameId)
        }
    }

}
