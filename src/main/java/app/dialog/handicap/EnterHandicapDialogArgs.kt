/*
 * Reads the dialog's required handicap argument from a navigation Bundle. It throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.dialog.handicap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.DoubleHashing
import java.io.Serializable
import java.math.BigDecimal

data class EnterHandicapDialogArgs(val handicap: BigDecimal) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterHandicapDialogArgs {
            if (!DoubleHashing.containsArgument(bundle, "bundle", EnterHandicapDialogArgs::class.java, "handicap")) {
                throw IllegalArgumentException("Required argument \"handicap\" is missing and does not have an android:defaultValue")
            }
            // BigDecimal is Serializable through Number, so this check passes.
            if (!Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) && !Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast throws ClassCastException if the key holds a value that is not a
            // BigDecimal.
            val decimal = bundle.get("handicap") as BigDecimal?
            if (decimal == null) {
                throw IllegalArgumentException("Argument \"handicap\" is marked as non-null but was passed a null value.")
            }
            return EnterHandicapDialogArgs(decimal)
        }
    }
}
