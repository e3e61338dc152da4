/*
 * Round-trips the generated Skill type through SkillAdapter with Okio buffers: read parses JSON
 * text into a Skill, and the write test feeds the adapter's own output back into read, so both
 * directions go through one adapter setup.
 */
package app.event

import app.type.SkillLevel
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.Instant

/** The skill of a user profile, read from and written to a GraphQL response. */
class SkillAdapterTest {

    private fun read(json: String): Skill =
        SkillAdapter.obj(true).fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    @Test
    fun readsTheSkillFragmentAfterTheTypename() {
        val skill = read("""{"__typename":"SkillDto","skillLevel":"ELITE","handicap":4,"lastUpdated":"2024-05-01T10:15:30Z"}""")

        assertEquals("SkillDto", skill.__typename)
        assertEquals(SkillFragment(SkillLevel.ELITE, 4, Instant.parse("2024-05-01T10:15:30Z")), skill.skillFragment)
    }

    @Test
    fun unknownLevelAndMissingHandicap() {
        val skill = read("""{"__typename":"SkillDto","skillLevel":"GRANDMASTER","lastUpdated":"2024-05-01T10:15:30Z"}""")

        // A level the enum doesn't know becomes UNKNOWN__ instead of failing the read.
        assertEquals(SkillLevel.UNKNOWN__, skill.skillFragment.skillLevel)
        // A handicap absent from the JSON reads as null.
        assertNull(skill.skillFragment.handicap)
    }

    @Test
    fun writtenSkillReadsBackTheSame() {
        val skill = Skill("SkillDto", SkillFragment(SkillLevel.NOVICE, null, Instant.parse("2023-01-02T03:04:05Z")))
        val buffer = Buffer()
        SkillAdapter.obj(true).toJson(BufferedSinkJsonWriter(buffer), CustomScalarAdapters.Empty, skill)

        // Data-class equality compares every field, including the null handicap and the instant.
        assertEquals(skill, read(buffer.readUtf8()))
    }
}
