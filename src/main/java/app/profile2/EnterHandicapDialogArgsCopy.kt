/*
 * Navigation directions with the same key, action id, toString text and bundling as
 * EnterHandicapDialogArgs, holding one BigDecimal handicap.
 */
package app.profile2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.math.BigDecimal

class EnterHandicapDialogArgsCopy(val handicap: BigDecimal) : NavDirections {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality checks for this class only, so an instance never equals an
        // EnterHandicapDialogArgs, even with the same handicap and action id.
        if (other == null || other !is EnterHandicapDialogArgsCopy) return false
        if (handicap != other.handicap) return false
        return true
    }

    override fun hashCode(): Int {
        return handicap.hashCode()
    }

    override fun toString(): String {
        return "ShowEnterHandicapDialog(handicap=$handicap)"
    }

    override val actionId: Int get() {
        return 2131362977
    }

    /**
     * Since BigDecimal is Serializable and not Parcelable, the handicap is always stored with
     * putSerializable.
     */
    override val arguments: Bundle get() {
        var result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("handicap", handicap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("handicap", handicap as Serializable)
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
