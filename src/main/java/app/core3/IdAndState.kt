/*
 * Holds a string id with an integer state and compares by value: equality needs both fields to
 * match, and hashCode and toString read the same pair.
 */
package app.core3

import app.tracer.ListFormatter
import app.view2.CoroutineException

public class IdAndState {
    /**
     * Must be set before equals, hashCode or toString run, since each of them reads it.
     */
    public lateinit var id: String
    public var state: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdAndState) return false

        if (this.id != other.id) return false
        if (this.state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        result = result * 31 + ListFormatter.hash(this.state)
        return result
    }

    override fun toString(): String {
        var id: String = this.id
        var state: String = CoroutineException.name(this.state)
        return "IdAndState(id=" + id + ", state=" + state + ')'
    }
}
