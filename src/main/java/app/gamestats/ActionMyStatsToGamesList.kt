/*
 * Builds the navigation request from the statistics screen to the games list, carrying a game mode
 * and a title. Each read of arguments gives a new Bundle. The title goes in as a string, and the
 * game mode is stored as Parcelable or Serializable, whichever its class implements.
 */
package app.gamestats

import android.os.Bundle
import com.dralatia.library.R
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.enums.GameMode
import java.io.Serializable

class ActionMyStatsToGamesList(
    val gameMode: GameMode,
    val title: String
) : NavDirections {
    override val actionId: Int = R.id.action_myStats_to_navGamesList

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            // The check uses GameMode's declared class, so the branch never changes at run time.
            // If GameMode is neither Parcelable nor Serializable, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
                result.putParcelable("gameMode", this.gameMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
                result.putSerializable("gameMode", this.gameMode as Serializable)
            } else {
                throw UnsupportedOperationException("${GameMode::class.java.name} must implement Parcelable or Serializable or must be an Enum." )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionMyStatsToGamesList) return false
        if (title != other.title) return false
        return gameMode == other.gameMode
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + gameMode.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionMyStatsFragmentToNavGamesList(title=$title, gameMode=$gameMode)"
}
