package app.ui5

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class MathUtilsTest {

    @Test
    fun formatDecimalKeepsAboutThreeDigits() {
        Locale.setDefault(Locale.US)
        // Three integer digits round to a whole number; fewer keep decimals up to three digits,
        // without trailing zeros.
        assertEquals("123", MathUtils.formatDecimal(123.4f))
        assertEquals("12.3", MathUtils.formatDecimal(12.345f))
        assertEquals("5", MathUtils.formatDecimal(5.0f))
    }

    @Test
    fun inSampleSizeHalvesWhileBothHalvesStayAboveTheRequest() {
        assertEquals(2, MathUtils.calculateInSampleSize(4000, 3000, 1000, 750))
        assertEquals(1, MathUtils.calculateInSampleSize(800, 600, 1000, 750))
    }
}
