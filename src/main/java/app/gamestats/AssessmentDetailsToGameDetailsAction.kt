/*
 * Describes the navigation from assessment details to game details. actionId picks the
 * destination, and arguments builds a new Bundle from the four properties plus the fixed values
 * rangeName "", club null and allowEdit false. Club and AssessmentCategory are stored as
 * Parcelable when their class implements it, and as Serializable otherwise. hashCode and toString
 * include the fixed values, while equals stays the generated one over the four properties.
 */
package app.gamestats

import android.os.Bundle
import com.dralatia.library.R
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.view.model.Club
import java.io.Serializable

data class AssessmentDetailsToGameDetailsAction(
    val title: String,
    val gameModeId: Int,
    val gameId: String,
    val assessmentCategory: AssessmentCategory
) : NavDirections {
    override val actionId: Int get() = R.id.action_AssessmentDetailsFragment_to_GameDetailsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putInt("gameModeId", this.gameModeId)
        result.putString("rangeName", "")
        result.putString("gameId", this.gameId)
        // club is always null, so this only chooses which put method records the key. If Club is
        // neither Parcelable nor Serializable, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Club::class.java)) {
            result.putParcelable("club", null)
        } else {
            if (!java.io.Serializable::class.java.isAssignableFrom(Club::class.java)) {
                throw UnsupportedOperationException(Club::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("club", null as Serializable?)
        }

        result.putBoolean("allowEdit", false)
        // If AssessmentCategory is neither Parcelable nor Serializable, the key is left out and no
        // exception is raised.
        if (Parcelable::class.java.isAssignableFrom(AssessmentCategory::class.java)) {
            val parcelable = assessmentCategory as Parcelable
            result.putParcelable("assessmentCategory", parcelable as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(AssessmentCategory::class.java)) {
            val serializable = assessmentCategory as Serializable
            result.putSerializable("assessmentCategory", serializable as Serializable)
        }
        return result
    }

    // The fixed arguments take part as rangeName = "", club = null and allowEdit = false
    override fun hashCode(): Int {
        var result = title.hashCode()
        // gameModeId is added as is: title "a" (hash 97) with gameModeId 2 gives 31*97+2 = 3009 at
        // this step.
        result = 31 * result + gameModeId
        result = 31 * result + "".hashCode()
        result = 31 * result + gameId.hashCode()
        // 0 stands for the null club, and false.hashCode() is 1237.
        result = 31 * result + 0
        result = 31 * result + false.hashCode()
        return 31 * result + assessmentCategory.hashCode()
    }

    override fun toString(): String =
        "AssessmentDetailsToNavGameDetails(title=" + title + ", gameModeId=" + gameModeId + ", rangeName=, gameId=" + gameId +
            ", club=null, allowEdit=false, assessmentCategory=" + assessmentCategory + ")"

}
