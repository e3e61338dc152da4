/*
 * Describes the navigation from the multi-shot edit screen to shot editing. actionId picks the
 * destination, and each read of arguments packs title, club, gameSession, rangeName, the pending
 * positions and the shot ids into a new Bundle. Club is stored as Parcelable when its class
 * implements it and as Serializable otherwise. If Club is neither, UnsupportedOperationException
 * is thrown.
 */
package app.gamestats

import android.os.Bundle
import com.dralatia.library.R
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import java.io.Serializable

data class MultiShotToEditShotAction(
    val title: String,
    val club: Club,
    val gameSession: GameSession,
    val rangeName: String,
    val positionsPending: IntArray,
    val shotUuids: Array<String?>
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        if (Parcelable::class.java.isAssignableFrom(Club::class.java)) {
            result.putParcelable("club", this.club as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Club::class.java)) {
                throw UnsupportedOperationException(
                    Club::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("club", this.club as Serializable)
        }

        if (Parcelable::class.java.isAssignableFrom(GameSession::class.java)) {
            // gameSession is passed with no cast, which compiles only because GameSession is a
            // Parcelable type.
            result.putParcelable("gameSession", this.gameSession)
        } else {
            if (!Serializable::class.java.isAssignableFrom(GameSession::class.java)) {
                throw UnsupportedOperationException(
                    GameSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putSerializable("gameSession", this.gameSession as Serializable)
        }

        result.putString("rangeName", this.rangeName)
        result.putIntArray("positionsPending", this.positionsPending)
        // The cast changes only the static type, so null entries in shotUuids are stored as they
        // are.
        result.putStringArray("shotUuids", this.shotUuids as Array<String>?)
        return result
    }

    override val actionId: Int get() {
        return R.id.action_MultiShotEditFragment_to_MultiShotToEdit
    }

    /**
     * contentToString prints the array elements, while the generated equals and hashCode still
     * compare both arrays by reference.
     */
    override fun toString(): String =
        "MultiShotToEditShot(title=" + title + ", club=" + club + ", gameSession=" + gameSession + ", rangeName=" + rangeName +
            ", positionsPending=" + positionsPending.contentToString() + ", shotUuids=" + shotUuids.contentToString() + ")"
}
