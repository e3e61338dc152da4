/*
 * Describes one navigation action, R.id.action_gameDetailsToEditShot, with the title, club, game
 * session, range name, pending positions and shot ids it carries. The navigation component reads
 * actionId and arguments, and arguments packs the fields into a Bundle under string keys that the
 * receiving screen must read back by the same names. equals, hashCode and toString treat the two
 * arrays by content, so directions built from separate arrays with the same elements count as the
 * same.
 */
package app.gamestats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.R
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.GameSession
import java.io.Serializable

class GameDetailsToEditShotDirections(
    val title: String,
    val club: Club,
    val gameSession: GameSession,
    val rangeName: String,
    val positionsPending: IntArray,
    val shotUuids: Array<String>
) : NavDirections {

    override val actionId: Int = R.id.action_gameDetailsToEditShot

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each access, so separate reads never share one instance.
            return Bundle().apply {
                putString("title", title)
                // The test is on the declared Club class, so the same branch is taken on every
                // call. Parcelable wins when Club implements both, and an enum passes the
                // Serializable test.
                if (Parcelable::class.java.isAssignableFrom(Club::class.java)) {
                    putParcelable("club", club as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Club::class.java)) {
                    putSerializable("club", club as Serializable)
                } else {
                    throw UnsupportedOperationException("${Club::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(GameSession::class.java)) {
                    putParcelable("gameSession", gameSession as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GameSession::class.java)) {
                    putSerializable("gameSession", gameSession as Serializable)
                } else {
                    throw UnsupportedOperationException("${GameSession::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                putString("rangeName", rangeName)
                putIntArray("positionsPending", positionsPending)
                putStringArray("shotUuids", shotUuids)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameDetailsToEditShotDirections) return false
        val that = other as GameDetailsToEditShotDirections
        if (title != that.title) return false
        if (club != that.club) return false
        if (gameSession != that.gameSession) return false
        if (rangeName != that.rangeName) return false
        // Arrays are compared by content, so intArrayOf(1, 2) in both objects is equal even though
        // the arrays are distinct. hashCode uses Arrays.hashCode to stay consistent with this.
        if (!positionsPending.contentEquals(that.positionsPending)) return false
        if (!shotUuids.contentEquals(that.shotUuids)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + club.hashCode()
        result = 31 * result + gameSession.hashCode()
        result = 31 * result + rangeName.hashCode()
        result = 31 * result + java.util.Arrays.hashCode(positionsPending)
        result = 31 * result + java.util.Arrays.hashCode(shotUuids)
        return result
    }

    override fun toString(): String {
        return "GameDetailsToEditShot(title=$title, club=$club, gameSession=$gameSession, rangeName=$rangeName, positionsPending=${positionsPending.contentToString()}, shotUuids=${shotUuids.contentToString()})"
    }
}
