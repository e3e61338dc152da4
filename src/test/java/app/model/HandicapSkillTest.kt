/*
 * Checks which SkillLevel HandicapSkill assigns at both edges of each level's handicap band, and
 * the range text each level shows.
 */
package app.model

import com.dralatia.library.view.model.SkillLevel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.OffsetDateTime

/** The skill level a handicap stands for, and the handicap range each level shows on the profile. */
@RunWith(RobolectricTestRunner::class)
class HandicapSkillTest {

    private fun levelOf(handicap: String) = HandicapSkill(BigDecimal(handicap), OffsetDateTime.now()).skillLevel

    @Test
    fun eachHandicapFallsInOneLevelWithInclusiveBounds() {
        // Adjacent levels meet 0.1 apart, so 36.0 is BEGINNER while 35.9 is NOVICE, and 0.0 is
        // still ADVANCED while -0.1 is ELITE.
        val expected = mapOf(
            "54.0" to SkillLevel.BEGINNER, "36.0" to SkillLevel.BEGINNER,
            "35.9" to SkillLevel.NOVICE, "25.0" to SkillLevel.NOVICE,
            "24.9" to SkillLevel.INTERMEDIATE, "10.0" to SkillLevel.INTERMEDIATE,
            "9.9" to SkillLevel.ADVANCED, "0.0" to SkillLevel.ADVANCED,
            "-0.1" to SkillLevel.ELITE, "-10.0" to SkillLevel.ELITE,
        )
        // Mapping the same keys and comparing whole maps reports every wrong level in a single
        // failure message.
        assertEquals(expected, expected.mapValues { levelOf(it.key) })
    }

    @Test
    fun rangesShowPlusForHandicapsBelowZero() {
        val context = RuntimeEnvironment.getApplication()
        // The strings follow the order of SkillLevel.values(). Negative handicaps show with a plus
        // sign, so the ELITE band reads +0.1 and below.
        assertEquals(
            listOf("36.0 and above", "25.0-35.9", "10.0-24.9", "0.0-9.9", "+0.1 and below"),
            SkillLevel.values().map { it.getHandicapRangeString(context) }
        )
    }
}
