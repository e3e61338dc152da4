/*
 * Checks that toLocalizedList places the AllCountry entry first and orders the remaining countries
 * by the name toDisplayText shows, not by their codes.
 */
package app.ui5

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.AllCountry
import app.model.Country
import app.ui5.ResourceMappers.toDisplayText
import app.ui5.ResourceMappers.toLocalizedList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceMappersTest {

    @Test
    fun countryListPutsAllCountriesFirstThenSortsByTheShownName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A code with no CountryCode entry is shown as the code itself.
        val sorted = listOf(Country("US"), Country("ZZ"), AllCountry(true), Country("SE")).toLocalizedList(context)
        // ZZ has no CountryCode entry, so it is shown as its code, which sorts after United
        // States.
        assertEquals(
            listOf("All countries", "Sweden", "United States", "ZZ"),
            sorted.map { it.toDisplayText(context) },
        )
    }
}
