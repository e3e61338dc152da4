package app.audience

import app.json.JsonElement
import app.json.JsonException
import kotlin.time.Duration.Companion.seconds

public class AudienceCheckResultParser {
    /**
     * Creates an AudienceCheckResult from a JSON value.
     * @param value The JSON value.
     * @throws JsonException If a required field is missing.
     * @return An AudienceCheckResult instance.
     */
    @Throws(JsonException::class)
    public fun fromJson(value: JsonElement): AudienceCheckResult {
        val json = value.optMap()

        // Both keys must be present or JsonException is thrown. cache_seconds is read as whole
        // seconds, so 300 gives a five-minute TTL.
        return AudienceCheckResult(
            isMatched = (json.get("allowed")
                ?: throw JsonException("Missing required field: 'allowed'")).getBoolean(false),
            cacheTtl = (json.get("cache_seconds")
                ?: throw JsonException("Missing required field: 'cache_seconds'")).getLong(0L).seconds
        )
    }
}
