/*
 * Describes the navigation action that opens the enter-handicap dialog, carrying the handicap
 * value in the arguments Bundle under the "handicap" key.
 */
package app.onboarding.skilllevel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.R
import java.io.Serializable
import java.math.BigDecimal

data class ShowEnterHandicapDialog(val handicap: BigDecimal) : NavDirections {

    /**
     * Builds a new Bundle on every read. BigDecimal implements Serializable but not Parcelable, so
     * the putSerializable branch is the one taken for this class.
     */
    override val arguments: Bundle get() {
        val _bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            _bundle.putParcelable("handicap", this.handicap as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            _bundle.putSerializable("handicap", this.handicap as Serializable)
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }

        return _bundle
    }
    override val actionId: Int get() = R.id.show_enter_handicap_dialog

}
