/*
 * Rebuilds the multi-shot edit screen's five arguments from a Bundle, checking them in a fixed
 * order: gameId, title, allowEdit, club, rangeName. The first key that is missing, or that holds
 * null for a non-null argument, stops the read with an IllegalArgumentException naming that key,
 * and later keys are never examined. Club must implement Parcelable or Serializable, or reading
 * throws UnsupportedOperationException.
 */
package app.gamestats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.hashing.DoubleHashing
import com.dralatia.library.view.model.Club

data class MultiShotEditFragmentArgs(val gameId: String,val title: String,val allowEdit: Boolean,val club: Club,val rangeName: String) :
    NavArgs  {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiShotEditFragmentArgs {
            val gameId: String?
            if (DoubleHashing.hasArgument(bundle, "bundle", MultiShotEditFragmentArgs::class.java, "gameId")) {
                gameId = bundle.getString("gameId")
                if (gameId == null) throw java.lang.IllegalArgumentException(
                    "Argument \"gameId\" is marked as non-null but was passed a null value."
                )
            } else {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"gameId\" is missing and does not have an android:defaultValue"
                )
            }

            if (!bundle.containsKey("title")) {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"title\" is missing and does not have an android:defaultValue"
                )
            } else {
                // As with gameId, a key that is present but holds null fails separately from a
                // missing key.
                val title = bundle.getString("title") ?: throw java.lang.IllegalArgumentException(
                    "Argument \"title\" is marked as non-null but was passed a null value."
                )
                if (!bundle.containsKey("allowEdit")) {
                    throw java.lang.IllegalArgumentException(
                        "Required argument \"allowEdit\" is missing and does not have an android:defaultValue"
                    )
                } else {
                    // allowEdit is a primitive, so only its presence is checked, and getBoolean
                    // cannot yield null.
                    val allowEdit = bundle.getBoolean("allowEdit")
                    val club: Club?
                    if (!bundle.containsKey("club")) {
                        throw java.lang.IllegalArgumentException(
                            "Required argument \"club\" is missing and does not have an android:defaultValue"
                        )
                    } else {
                        // This class check is reached only after the club key is found, so a
                        // missing club is reported before an unsupported Club type.
                        if (!Parcelable::class.java.isAssignableFrom(Club::class.java) && !java.io.Serializable::class.java.isAssignableFrom(
                                Club::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(Club::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        // The keyed get returns the stored Parcelable or Serializable as is. A
                        // value that is not a Club throws ClassCastException, not
                        // IllegalArgumentException.
                        club = bundle["club"] as Club?
                        if(club==null) throw java.lang.IllegalArgumentException(
                            "Argument \"club\" is marked as non-null but was passed a null value."
                        )
                        if (!bundle.containsKey("rangeName")) {
                            throw java.lang.IllegalArgumentException(
                                "Required argument \"rangeName\" is missing and does not have an android:defaultValue"
                            )
                        } else {
                            // An empty rangeName is accepted; only a missing key or a null value
                            // is rejected.
                            val rangeName = bundle.getString("rangeName")
                                ?: throw java.lang.IllegalArgumentException(
                                    "Argument \"rangeName\" is marked as non-null but was passed a null value."
                                )
                            // Reached only when all five values were found and none of the
                            // non-null ones is null.
                            return MultiShotEditFragmentArgs(gameId, title, allowEdit, club, rangeName)
                        }
                    }
                }
            }
        }
    }}
