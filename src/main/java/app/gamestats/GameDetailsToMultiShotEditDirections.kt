/*
 * Describes the navigation action R.id.action_gameDetailsToMultiShotEdit with its game id, title,
 * edit flag, club and range name. arguments turns these into a Bundle keyed by field name. equals
 * and hashCode cover the same five fields in the same order, so two directions with equal fields
 * are interchangeable as keys.
 */
package app.gamestats

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.R
import com.dralatia.library.view.model.Club
import java.io.Serializable

class GameDetailsToMultiShotEditDirections(
    val gameId: String,
    val title: String,
    val allowEdit: Boolean,
    val club: Club,
    val rangeName: String
) : NavDirections {

    override val actionId: Int = R.id.action_gameDetailsToMultiShotEdit

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                putString("gameId", gameId)
                putString("title", title)
                putBoolean("allowEdit", allowEdit)
                // If Club implements neither Parcelable nor Serializable, every read of arguments
                // throws UnsupportedOperationException rather than leaving the club out.
                if (Parcelable::class.java.isAssignableFrom(Club::class.java)) {
                    putParcelable("club", club as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Club::class.java)) {
                    putSerializable("club", club as Serializable)
                } else {
                    throw UnsupportedOperationException("${Club::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                putString("rangeName", rangeName)
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameDetailsToMultiShotEditDirections) return false
        val that = other as GameDetailsToMultiShotEditDirections
        if (gameId != that.gameId) return false
        if (title != that.title) return false
        if (allowEdit != that.allowEdit) return false
        if (club != that.club) return false
        if (rangeName != that.rangeName) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, so changing any field, allowEdit
     * included, normally changes the result. The field order matches equals.
     */
    override fun hashCode(): Int {
        var result = gameId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + allowEdit.hashCode()
        result = 31 * result + club.hashCode()
        result = 31 * result + rangeName.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameDetailsToMultiShotEdit(gameId=$gameId, title=$title, allowEdit=$allowEdit, club=$club, rangeName=$rangeName)"
    }
}
