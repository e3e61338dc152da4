/*
 * Runs one of three read queries against the frequency-limit database, picked by queryKind, and
 * copies cursor rows into plain row objects. Kind 0 returns all rows as a list of ConstraintRow.
 * Kind 1 returns all rows as a list of ConstraintTimestampRow. Any other kind returns only the
 * first row as a ConstraintRow, or null when there are no rows. Every branch closes the cursor and
 * then calls o on the query in a finally block, so both steps happen even when reading a column
 * throws.
 */
package frequencylimit;

import W2.v_2;

import android.database.Cursor;

import com.urbanairship.automation.limits.storage.FrequencyLimitDatabase_Impl;

import app.ui7.C4_2;
import app.ui7.D4_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConstraintQueryCallable implements Callable {
    public final FrequencyLimitDao database;
    public final v_2 query;
    /**
     * Selects the branch in call and so the runtime type of its result: a list for 0 or 1, a
     * single row or null otherwise, which the caller must cast to match.
     */
    public final int queryKind;

    public ConstraintQueryCallable(FrequencyLimitDao database, v_2 query, int i) {
        this.queryKind = i;
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.queryKind) {
            case 0: {
                FrequencyLimitDatabase_Impl database = (FrequencyLimitDatabase_Impl) this.database.database;
                v_2 query = this.query;
                // Columns are found by name through C4_2.c rather than by position, so this branch
                // depends on the query returning id, constraintId, count and range, in any order.
                Cursor cursor = D4_2.c(database, query, false);
                try {
                    int idColumn = C4_2.c(cursor, "id");
                    int constraintIdColumn = C4_2.c(cursor, "constraintId");
                    int countColumn = C4_2.c(cursor, "count");
                    int rangeColumn = C4_2.c(cursor, "range");
                    // The list is presized to the cursor's row count, and an empty result gives an
                    // empty list, not null.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ConstraintRow constraintRow = new ConstraintRow();
                        constraintRow.rowId = cursor.getInt(idColumn);
                        // A SQL NULL constraintId is kept as null instead of being read with
                        // getString.
                        constraintRow.constraintId = cursor.isNull(constraintIdColumn) ? null : cursor.getString(constraintIdColumn);
                        constraintRow.count = cursor.getInt(countColumn);
                        constraintRow.range = cursor.getLong(rangeColumn);
                        list.add(constraintRow);
                    }
                    return list;
                } finally {
                    cursor.close();
                    // This runs after the cursor is closed, on both the normal and the exception
                    // path.
                    query.o();
                }
            }
            case 1: {
                FrequencyLimitDatabase_Impl database = (FrequencyLimitDatabase_Impl) this.database.database;
                v_2 query = this.query;
                Cursor cursor = D4_2.c(database, query, false);
                try {
                    int idColumn = C4_2.c(cursor, "id");
                    int parentConstraintIdColumn = C4_2.c(cursor, "parentConstraintId");
                    int timeStampColumn = C4_2.c(cursor, "timeStamp");
                    // Same pattern as kind 0, but with the timestamp columns; here too an empty
                    // result returns an empty list.
                    ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ConstraintTimestampRow timestampRow = new ConstraintTimestampRow();
                        timestampRow.rowId = cursor.getInt(idColumn);
                        timestampRow.parentConstraintId = cursor.isNull(parentConstraintIdColumn) ? null : cursor.getString(parentConstraintIdColumn);
                        timestampRow.timeStamp = cursor.getLong(timeStampColumn);
                        list.add(timestampRow);
                    }
                    return list;
                } finally {
                    cursor.close();
                    query.o();
                }
            }
            default: {
                FrequencyLimitDatabase_Impl database = (FrequencyLimitDatabase_Impl) this.database.database;
                v_2 query = this.query;
                Cursor cursor = D4_2.c(database, query, false);
                try {
                    int idColumn = C4_2.c(cursor, "id");
                    int constraintIdColumn = C4_2.c(cursor, "constraintId");
                    int countColumn = C4_2.c(cursor, "count");
                    int rangeColumn = C4_2.c(cursor, "range");
                    // Only the first row is read and any further rows are ignored; an empty cursor
                    // leaves row null, and null is what gets returned.
                    boolean moveToFirst = cursor.moveToFirst();
                    // Starting at null means a NULL constraintId column leaves the field null.
                    String constraintId = null;
                    ConstraintRow row = null;
                    if (moveToFirst) {
                        ConstraintRow constraintRow = new ConstraintRow();
                        constraintRow.rowId = cursor.getInt(idColumn);
                        if (!cursor.isNull(constraintIdColumn)) {
                            constraintId = cursor.getString(constraintIdColumn);
                        }
                        constraintRow.constraintId = constraintId;
                        constraintRow.count = cursor.getInt(countColumn);
                        constraintRow.range = cursor.getLong(rangeColumn);
                        row = constraintRow;
                    }
                    return row;
                } finally {
                    cursor.close();
                    query.o();
                }
            }
        }
    }
}
