/*
 * Records the system id for a work spec id at one generation. Equality and hashing cover all three
 * fields, so the same work spec at another generation counts as a distinct value.
 */
package app.core3

internal class SystemIdInfo(val workSpecId: String, val generation: Int, val systemId: Int) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SystemIdInfo) return false
    if (workSpecId != other.workSpecId) return false
    if (generation != other.generation) return false
    if (systemId != other.systemId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = workSpecId.hashCode()
    // Each field is folded in with a multiplier of 31. Int overflow wraps around silently, which
    // leaves the result usable as a hash.
    result = 31 * result + generation
    result = 31 * result + systemId
    return result
  }

  override fun toString(): String {
    return "SystemIdInfo(workSpecId=$workSpecId, generation=$generation, systemId=$systemId)"
  }
}
