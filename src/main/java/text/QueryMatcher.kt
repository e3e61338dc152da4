/*
 * Tests whether a span of node text equals `query`; on a match it updates the match state's flags
 * and returns false, which ends matching.
 */
package text

import android.text.TextUtils
import matching.CourseSource
import matching.MatchState
import app.dispatch.StringFormatter

class QueryMatcher @JvmOverloads constructor(
    @JvmField val query: String,
    @JvmField val kind: Int = 0
) : QueryPart, CourseSource {

    override fun queryText(): String = query

    // Returns false to stop once the span equals the query.
    override fun matches(
        nodeText: CharSequence,
        start: Int,
        end: Int,
        matchState: MatchState
    ): Boolean {
        if (TextUtils.equals(
                nodeText.subSequence(start, end),
                query
            )
        ) {
            // `and` and `or` share precedence and group from the left: flags 0xB become 0x3 and
            // then 0x7. The low two bits are kept, higher bits cleared and 0x4 set.
            matchState.flags = matchState.flags and 0x3 or 0x4
            return false
        }
        return true
    }

    override fun collect(spec: ClubSpec) { }

    override fun getResult(): Any = this

    override fun toString(): String {
        return when (kind) {
            // Only kind 1 has its own text; the query goes to `StringFormatter.wrap` with '<' and
            // '>'.
            1 -> StringFormatter.wrap(StringBuilder("<"), query, '>')
            else -> super.toString()
        }
    }
}
