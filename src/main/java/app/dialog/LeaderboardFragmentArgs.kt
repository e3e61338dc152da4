/*
 * Rebuilds the leaderboard navigation arguments from a Bundle, where overrideLocation is optional
 * and defaults to null.
 */
package app.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.hashing.DoubleHashing
import com.dralatia.library.view.model.RangeLeaderboardLocation
import java.io.Serializable

data class LeaderboardFragmentArgs(
  val overrideLocation: RangeLeaderboardLocation?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeaderboardFragmentArgs {
      val __overrideLocation : RangeLeaderboardLocation?
      if (DoubleHashing.checkKey(bundle, "bundle", LeaderboardFragmentArgs::class.java, "overrideLocation")) {
        // The check depends only on the class, so it passes or fails the same way on every call.
        if (Parcelable::class.java.isAssignableFrom(RangeLeaderboardLocation::class.java) ||
            Serializable::class.java.isAssignableFrom(RangeLeaderboardLocation::class.java)) {
          // A stored null passes the nullable cast, but a value of another type throws
          // ClassCastException.
          __overrideLocation = bundle.get("overrideLocation") as RangeLeaderboardLocation?
        } else {
          throw UnsupportedOperationException(RangeLeaderboardLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __overrideLocation = null
      }
      return LeaderboardFragmentArgs(__overrideLocation)
    }
  }
}
