/*
 * Wraps an optional configuration id as a GraphQL input that defaults to Optional.Absent, with
 * equals, hashCode and toString all derived from that single field.
 */
package golf.config

import com.apollographql.apollo3.api.Optional

/** Long drive configuration input type. */
class LongDriveConfigurationInput(
    /** The id of a configuration. */
    val configurationId: Optional<String?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LongDriveConfigurationInput) {
            return false
        }
        val input = other
        // Absent and Present(null) are distinct Optional values, so inputs holding them compare
        // unequal.
        if (this.configurationId != input.configurationId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.configurationId.hashCode()
    }

    override fun toString(): String {
        return "LongDriveConfigurationInput(configurationId=" + this.configurationId + ")"
    }
}
