/*
 * Failure state that carries the load's Throwable; equality and hashing depend on that error
 * alone.
 */
package app.recap

class RecapFailed(val error: Throwable) : BaseStateHolder() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecapFailed) return false
        if (this.error != other.error) return false
        return true
    }

    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "Failed(error=$error)"
}
