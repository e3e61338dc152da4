/*
 * Builds the navigation request that moves from the all-clubs screen to the score type selector,
 * carrying the chosen score type and a club id in a Bundle. Each read of arguments builds a fresh
 * Bundle. Equality and hashing cover both fields, so two requests holding the same values compare
 * equal.
 */
package app.gamestats

import android.os.Bundle
import com.dralatia.library.R
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import java.io.Serializable

class ActionAllClubsToScoreTypeSelector(
    val scoreType: ScoreTypeSelection, val clubId: String
) : NavDirections {
    override val actionId: Int = R.id.action_allClubsFragment_to_navScoreTypeSelector

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check looks at the declared class, not the value, so the same branch is taken on
            // every call. If ScoreTypeSelection is neither Parcelable nor Serializable, every read
            // of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ScoreTypeSelection::class.java)) {
                result.putParcelable("scoreType", this.scoreType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ScoreTypeSelection::class.java)) {
                result.putSerializable("scoreType", this.scoreType as Serializable)
            } else {
                throw UnsupportedOperationException("${ScoreTypeSelection::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("clubId", this.clubId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAllClubsToScoreTypeSelector) return false
        if (scoreType != other.scoreType) return false
        if (clubId != other.clubId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scoreType.hashCode()
        result = 31 * result + clubId.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionAllClubsFragmentToScoreTypeSelector(scoreType=$scoreType, clubId=$clubId)"
}
