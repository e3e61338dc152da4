/*
 * Mutable holder for one timestamp row: its id, parent constraint id and timestamp.
 */
package frequencylimit;

public final class ConstraintTimestampRow {
    public String parentConstraintId;
    public int rowId;
    public long timeStamp;
}
