/*
 * Pairs a string key with an optional Long value, and compares and hashes instances by both
 * fields.
 */
package app.core3

public class Preference(public val key: String,
        public val value: Long?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Preference) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null value adds 0 to the hash, which matches equals because equals treats two null
        // values as equal.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "Preference(key=$key, value=$value)"
}
