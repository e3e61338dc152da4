/*
 * Value identifier for a queued task, built from a long. The priority shown in toString is fixed
 * at 0, and equality uses only the identifier.
 */
package app.tasks2;

import app.text.DoubleHashing;

public final class PriorityTaskId {
    public final long identifier;

    public PriorityTaskId(long j) {
        this.identifier = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriorityTaskId)) {
            return false;
        }
        PriorityTaskId priorityTaskId = (PriorityTaskId) obj;
        // Only the identifier is compared, consistent with hashCode.
        return this.identifier == priorityTaskId.identifier;
    }

    // The priority is always 0.
    @Override
    public final int hashCode() {
        return Integer.hashCode(0) + (Long.hashCode(this.identifier) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PriorityTaskId(identifier=");
        // For example, identifier 42 yields "PriorityTaskId(identifier=42, priority=0)" once the
        // helper appends the number and the suffix.
        return DoubleHashing.finishWithLong(this.identifier, ", priority=0)", sb);
    }
}
