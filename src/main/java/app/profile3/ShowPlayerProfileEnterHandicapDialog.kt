/*
 * Navigation step to the enter-handicap dialog: the action id and a Bundle holding the handicap
 * under the key handicap, rebuilt on each read.
 */
package app.profile3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dralatia.library.R
import java.io.Serializable
import java.math.BigDecimal

data class ShowPlayerProfileEnterHandicapDialog(val handicap: BigDecimal) : NavDirections {

    override val actionId: Int
        get() = R.id.show_enter_handicap_dialog
    override val arguments: Bundle
        get() = Bundle().apply {
            // BigDecimal is Serializable through Number and not Parcelable, so the putSerializable
            // branch is the one that runs and the other two cannot be reached.
            if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                putParcelable("handicap", handicap as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                putSerializable("handicap", handicap)
            } else {
                throw UnsupportedOperationException(
                    BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
