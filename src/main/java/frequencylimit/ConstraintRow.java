/*
 * Mutable holder for one constraint row: its id, constraint id, count and range.
 */
package frequencylimit;

public final class ConstraintRow {
    public String constraintId;
    public int count;
    public long range;
    public int rowId;
}
