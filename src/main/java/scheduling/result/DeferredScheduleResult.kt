/*
 * Holds a deferred schedule outcome: an audience-match flag plus an optional message and actions,
 * with equals, hashCode and toString written out field by field.
 */
package scheduling.result

import app.json.JsonElement
import rf.e_2

class DeferredScheduleResult(
    val isAudienceMatch: Boolean,
    val message: e_2?,
    val actions: JsonElement?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeferredScheduleResult) return false
        if (isAudienceMatch != other.isAudienceMatch) return false
        if (message != other.message) return false
        if (actions != other.actions) return false
        return true
    }
    override fun hashCode(): Int {
        var result = isAudienceMatch.hashCode()
        // A null message or null actions hashes as 0, so an absent value still folds into the
        // 31-based combination.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (actions?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "DeferredScheduleResult(isAudienceMatch=$isAudienceMatch, message=$message, actions=$actions)"
    }

    companion object
}
