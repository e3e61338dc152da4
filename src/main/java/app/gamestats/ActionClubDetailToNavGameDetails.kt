/*
 * Builds the navigation request from a club's detail screen to the game details destination,
 * packing seven values into a Bundle under keys that match the property names. Strings, the int
 * and the boolean go in directly. Club and assessmentCategory are stored as Parcelable or
 * Serializable, depending on what their declared classes implement. Equality and hashing cover
 * every property, so two requests with identical values are interchangeable.
 */
package app.gamestats

import android.os.Bundle
import com.dralatia.library.R
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.view.model.Club
import java.io.Serializable

class ActionClubDetailToNavGameDetails(
    val title: String,
    val gameModeId: Int,
    val rangeName: String,
    val gameId: String,
    val club: Club?,
    val allowEdit: Boolean,
    val assessmentCategory: AssessmentCategory
) : NavDirections {
    override val actionId: Int = R.id.action_clubDetailFragment_to_nav_game_details

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putInt("gameModeId", this.gameModeId)
            result.putString("rangeName", this.rangeName)
            result.putString("gameId", this.gameId)
            // Club may be null, and the nullable casts let a null club be stored under the key
            // instead of failing. A Club class that is neither Parcelable nor Serializable makes
            // every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Club::class.java)) {
                result.putParcelable("club", this.club as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Club::class.java)) {
                result.putSerializable("club", this.club as Serializable?)
            } else {
                throw UnsupportedOperationException("${Club::class.java.name} must implement Parcelable or Serializable or must be an Enum." )
            }
            result.putBoolean("allowEdit", this.allowEdit)
            // Unlike club, this has no final branch, so if AssessmentCategory is neither
            // Parcelable nor Serializable, nothing is stored under this key and no exception is
            // raised.
            if (Parcelable::class.java.isAssignableFrom(AssessmentCategory::class.java)) {
                result.putParcelable("assessmentCategory", this.assessmentCategory as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AssessmentCategory::class.java)) {
                result.putSerializable("assessmentCategory", this.assessmentCategory as Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionClubDetailToNavGameDetails) return false
        if (title != other.title) return false
        if (gameModeId != other.gameModeId) return false
        if (rangeName != other.rangeName) return false
        if (gameId != other.gameId) return false
        if (club != other.club) return false
        if (allowEdit != other.allowEdit) return false
        return assessmentCategory == other.assessmentCategory
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + gameModeId.hashCode()
        result = 31 * result + rangeName.hashCode()
        result = 31 * result + gameId.hashCode()
        // A null club adds 0 to the hash, which keeps it consistent with equals treating two null
        // clubs as equal.
        result = 31 * result + (club?.hashCode() ?: 0)
        result = 31 * result + allowEdit.hashCode()
        result = 31 * result + assessmentCategory.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionClubDetailFragmentToNavGameDetails(title=$title, gameModeId=$gameModeId, rangeName=$rangeName" +
            ", gameId=$gameId, club=$club, allowEdit=$allowEdit, assessmentCategory=$assessmentCategory)"
}
