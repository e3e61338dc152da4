/*
 * Navigation arguments holding a single nullable country string, rebuilt from a Bundle by
 * fromBundle.
 */
package app.country

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectCountryFragmentArgs(
    val selectedCountry: String?,
) : NavArgs {
    override fun toString(): String =
        "SelectCountryFragmentArgs(selectedCountry=" + selectedCountry + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCountryFragmentArgs {
            var selectedCountry: String?
            bundle.setClassLoader(SelectCountryFragmentArgs::class.java.classLoader)
            // The key must be present, but its value may be null. A present key mapped to null
            // yields args with null, while an absent key throws.
            if (bundle.containsKey("selectedCountry")) {
                selectedCountry = bundle.getString("selectedCountry")
                return SelectCountryFragmentArgs(selectedCountry)
            }
            throw IllegalArgumentException("Required argument \"selectedCountry\" is missing and does not have an android:defaultValue")
        }
    }
}
