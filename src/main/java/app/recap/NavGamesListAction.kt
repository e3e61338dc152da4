/*
 * Navigation directions for a fixed action id that carry a game mode and a title in their bundle.
 * Equality and hashing cover both fields, so two equal actions compare and hash alike.
 */
package app.recap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.enums.GameMode
import java.io.Serializable

class NavGamesListAction(
    val gameMode: GameMode, val title: String
) : NavDirections {
    public override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("title", this.title)
        // GameMode is stored as Parcelable if its class implements that, otherwise as
        // Serializable, and otherwise building the bundle throws. An enum that doesn't implement
        // Parcelable is Serializable, so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(GameMode::class.java)) {
            bundle.putParcelable("gameMode", gameMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameMode::class.java)) {
            bundle.putSerializable("gameMode", gameMode as Serializable)
        } else {
            throw UnsupportedOperationException(GameMode::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    public override val actionId: Int get() {
        return 2131361953
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NavGamesListAction) {
            return false
        }
        if (title != other.title) {
            return false
        }
        return gameMode == other.gameMode
    }

    public override fun hashCode(): Int {
        // Combines title then game mode with the usual 31 multiplier, using the same fields that
        // equals compares.
        return title.hashCode() * 31 + gameMode.hashCode()
    }

    public override fun toString(): String {
        return "ActionSessionRecapFragmentToNavGamesList(title=" + title + ", gameMode=" + gameMode + ")"
    }
}
