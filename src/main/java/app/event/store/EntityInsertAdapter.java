/*
 * Builds and fills Room's delete and update statements for the clubs table, with the kind given at
 * construction choosing both. createQuery and bind switch on the same kind, so the placeholders
 * bind fills match the statement createQuery returns. Room prepares the statement from createQuery
 * and calls bind for each entity before running it.
 */
package app.event.store;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ClubInfoUpdate;

import com.dralatia.library.view.model.Club;

/**
 * Delete and update adapter of the clubs table, one class for all, as location.dao.DaoRegistry
 * numbers them: 4 deletes a club by guid, 5 updates a whole club, 6 updates a club's nickname and
 * hidden flag from a ClubInfoUpdate. Rows are matched by guid.
 */
public final class EntityInsertAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Both createQuery and bind read this, so one adapter always pairs a statement with its
     * matching binding.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 4 or 5 falls to the default, so it becomes the nickname-and-hidden
        // update.
        switch (kind) {
            case 4:
                return "DELETE FROM `clubs` WHERE `guid` = ?";
            case 5:
                // The guid appears in SET as placeholder 1 and in WHERE as placeholder 10, so bind
                // fills both with the same value.
                return "UPDATE OR ABORT `clubs` SET `guid` = ?,`typeId` = ?,`category` = ?,`displayName` = ?,`nickname` = ?,`displayOrder` = ?,`isHidden` = ?,`flatCarryAverage` = ?,`totalDistanceAverage` = ? WHERE `guid` = ?";
            default:
                return "UPDATE OR ABORT `clubs` SET `guid` = ?,`nickname` = ?,`isHidden` = ? WHERE `guid` = ?";
        }
    }

    /** Public, as BatchWriteTask binds each item itself on one shared statement. */
    @Override
    public void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (kind) {
            case 4:
                stmt.bindString(1, ((Club) entity).getGuid());
                return;
            case 5: {
                Club club = (Club) entity;
                stmt.bindString(1, club.getGuid());
                bindText(stmt, 2, club.getTypeId());
                bindText(stmt, 3, club.getCategory());
                stmt.bindString(4, club.getDisplayName());
                bindText(stmt, 5, club.getNickname());
                stmt.bindLong(6, club.getDisplayOrder());
                // Booleans are stored as integers: 1 for true, 0 for false.
                stmt.bindLong(7, club.isHidden() ? 1 : 0);
                // A missing average is stored as SQL NULL rather than 0.
                if (club.getFlatCarryAverage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, club.getFlatCarryAverage());
                }
                if (club.getTotalDistanceAverage() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, club.getTotalDistanceAverage());
                }
                // This fills the WHERE placeholder, so the row updated is the one whose guid the
                // club holds.
                stmt.bindString(10, club.getGuid());
                return;
            }
            default: {
                // Example: an update with a null nickname and hidden true binds guid, NULL, 1,
                // guid.
                ClubInfoUpdate update = (ClubInfoUpdate) entity;
                stmt.bindString(1, update.getGuid());
                bindText(stmt, 2, update.getNickname());
                stmt.bindLong(3, update.isHidden() ? 1 : 0);
                stmt.bindString(4, update.getGuid());
            }
        }
    }

    /**
     * Writes SQL NULL for a null string so that nullable text columns stay empty.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }
}
