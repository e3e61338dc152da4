/*
 * Navigation arguments for the VelreDex fragment, read from a Bundle that must hold a non-null
 * eventId string.
 */
package app.velredex

import android.os.Bundle
import androidx.navigation.NavArgs

data class VelreDexFragmentArgs(
    val eventId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VelreDexFragmentArgs {
            // The class loader is set before any read so that bundle values unpack with this
            // class's loader.
            bundle.classLoader = VelreDexFragmentArgs::class.java.classLoader
            if (!bundle.containsKey(
                    "eventId",
                ) ) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            return VelreDexFragmentArgs(
                eventId = bundle.getString("eventId") ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value."),
            )
        }
    }
}
