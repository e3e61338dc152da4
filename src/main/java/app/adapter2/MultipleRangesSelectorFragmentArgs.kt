/*
 * Rebuilds the selector fragment's navigation arguments from a Bundle. It requires a non-null
 * rangeIds string array and throws IllegalArgumentException otherwise.
 */
package app.adapter2

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException

data class MultipleRangesSelectorFragmentArgs(
    val rangeIds : Array<String>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultipleRangesSelectorFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.classLoader = MultipleRangesSelectorFragmentArgs::class.java.classLoader
            val __rangeIds : Array<String>?
            if (bundle.containsKey("rangeIds")) {
                __rangeIds = bundle.getStringArray("rangeIds")
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args always hold an array.
                if (__rangeIds == null) {
                    throw IllegalArgumentException("Argument \"rangeIds\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rangeIds\" is missing and does not have an android:defaultValue")
            }
            return MultipleRangesSelectorFragmentArgs(__rangeIds)
        }
    }
}
