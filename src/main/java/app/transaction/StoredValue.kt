/*
 * Wraps a stored value. Two StoredData instances are equal when their values are equal; any other
 * pair is equal only when identical. hashCode uses the value, or 0 for null.
 */
package app.transaction

import java.io.Serializable

sealed class StoredValue(val value: Serializable?) {

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is StoredData && this is StoredData) {
            return this.value == other.value
        }
        return false
    }

    final override fun hashCode(): Int = value?.hashCode() ?: 0

    final override fun toString(): String = "${this::class.java.simpleName}(data=$value)"
}
