/*
 * Holds whether an audience check matched and how long that answer may be cached, and writes it to
 * JSON under "allowed" and "cache_seconds", the same keys the companion parser reads back.
 * Equality and hashing use both fields.
 */
package app.audience

import app.json.JsonElement
import app.json.JsonSerializable
import app.ui5.jsonMapOf
import kotlin.time.DurationUnit

public class AudienceCheckResult(
    public val isMatched: Boolean,
    public val cacheTtl: kotlin.time.Duration
) : JsonSerializable {

    public companion object {

        @JvmField
        public val parser: AudienceCheckResultParser = AudienceCheckResultParser()

    }

    /**
     * The TTL is truncated to whole seconds, so a TTL of 1.9 s is written as 1 and parses back as
     * 1 s.
     */
    override fun toJsonValue(): JsonElement = jsonMapOf(
        "allowed" to this.isMatched,
        "cache_seconds" to this.cacheTtl.toLong(DurationUnit.SECONDS),
    ).toJsonValue()

    override fun equals(other: Any?): Boolean {

        if (this === other) {

            return true
        }

        if (other !is AudienceCheckResult) {

            return false
        }

        if (this.isMatched != other.isMatched) {

            return false
        }

        if (this.cacheTtl != other.cacheTtl) {

            return false
        }

        return true
    }

    override fun hashCode(): kotlin.Int {

        var result: kotlin.Int = this.isMatched.hashCode()

        result = 31 * result + this.cacheTtl.hashCode()

        return result
    }

    override fun toString(): kotlin.String = "Result(isMatched=${this.isMatched}, cacheTtl=${this.cacheTtl})"

}
