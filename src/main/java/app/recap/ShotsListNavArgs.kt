/*
 * Navigation directions from the session recap screen to the shots list. They carry title, game
 * mode, range, game, an optional club and an assessment category. The arguments bundle is rebuilt
 * on each read and always sets allowEdit to false. equals, hashCode and toString treat that value
 * as a fixed part of the direction.
 */
package app.recap

import androidx.navigation.NavDirections
import com.dralatia.library.R
import android.os.Bundle
import android.os.Parcelable
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.view.model.Club
import java.io.Serializable

class ShotsListNavArgs(
    val title: String,
    val gameModeId: Int,
    val rangeName: String,
    val gameId: String,
    val club: Club?,
    val assessmentCategory: AssessmentCategory,
) : NavDirections {

    override val actionId: Int get() = R.id.actionSessionRecapFragmentToNavShotsList

    override val arguments: Bundle get() = Bundle().apply {
        putString("title", this@ShotsListNavArgs.title)
        putInt("gameModeId", this@ShotsListNavArgs.gameModeId)
        putString("rangeName", this@ShotsListNavArgs.rangeName)
        putString("gameId", this@ShotsListNavArgs.gameId)
        // The branch is chosen by Club's type, not by the value. If Club implements neither
        // interface, arguments throws even when club is null.
        if (Parcelable::class.java.isAssignableFrom(Club::class.java)) {
            putParcelable("club", club as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Club::class.java)) {
            putSerializable("club", club as Serializable?)
        } else {
            throw UnsupportedOperationException(Club::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        putBoolean("allowEdit", false)
        // Unlike club, this has no else branch, so if AssessmentCategory implements neither
        // interface the key is absent from the bundle instead of causing a throw.
        if (Parcelable::class.java.isAssignableFrom(AssessmentCategory::class.java)) {
            putParcelable("assessmentCategory", assessmentCategory as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AssessmentCategory::class.java)) {
            putSerializable("assessmentCategory", assessmentCategory as Serializable?)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShotsListNavArgs) return false
        if (this.title != other.title) return false
        if (this.gameModeId != other.gameModeId) return false
        if (this.rangeName != other.rangeName) return false
        if (this.gameId != other.gameId) return false
        if (this.club != other.club) return false
        if (this.assessmentCategory != other.assessmentCategory) return false
        return true
    }

    /**
     * allowEdit is not stored, so the constant false.hashCode() is mixed in at its place in the
     * chain, and gameModeId is added as its own Int value. Every field compared in equals is
     * hashed, so equal directions keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + gameModeId
        result = 31 * result + rangeName.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + (club?.hashCode() ?: 0)
        result = 31 * result + false.hashCode()
        result = 31 * result + assessmentCategory.hashCode()
        return result
    }

    /**
     * Uses the action name rather than the class name and shows allowEdit as a fixed false.
     */
    override fun toString(): String = "ActionSessionRecapFragmentToNavShotsList(title=$title, gameModeId=$gameModeId, rangeName=$rangeName, gameId=$gameId, club=$club, allowEdit=false, assessmentCategory=$assessmentCategory)"
}
