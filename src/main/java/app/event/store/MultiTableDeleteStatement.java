/*
 * Room shared statement whose SQL text is chosen by an integer kind fixed at construction.
 * createQuery maps kinds 0 to 28 to deletes or updates on several tables, and any other kind falls
 * to the default, which deletes every virtual_tees row. Callers bind the ? placeholders of their
 * kind's query, counting from 1, before executing the statement.
 */
package app.event.store;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

public final class MultiTableDeleteStatement extends SharedSQLiteStatement {

    /**
     * Several kinds give identical SQL: 0 and 5 both delete by eventId, 1 and 6 both clear events,
     * and 11 and 21 both clear clubs.
     */
    public final int kind;

    public MultiTableDeleteStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        // An unknown kind such as 29 or -1 does not fail; it gets the default query, the same as
        // kind 15.
        switch (this.kind) {
            case 0:
                return "DELETE FROM events WHERE eventId = ?";
            case 1:
                return "DELETE FROM events";
            case 2:
                return "DELETE FROM events WHERE sessionId = ?";
            case 3:
                // Kind 3 is an update, not a delete: userJoined binds at index 1 and id at index
                // 2.
                return "UPDATE events SET userJoined = ? WHERE id = ?";
            case 4:
                return "DELETE FROM richpush";
            case 5:
                return "DELETE FROM events WHERE eventId = ?";
            case 6:
                return "DELETE FROM events";
            case 7:
                return "DELETE FROM schedules WHERE `group` = ?";
            case 8:
                return "DELETE FROM automation_trigger_data WHERE scheduleId = ? AND triggerId = ?";
            case 9:
                return "delete from cacheItems where `key` = ?";
            case 10:
                // Removes every item whose appVersion or sdkVersion differs from the bound values,
                // or whose expireOn is below the third value, so three values must be bound.
                return "delete from cacheItems where appVersion != ? or sdkVersion != ? or expireOn < ?";
            case 11:
                return "DELETE FROM clubs";
            case 12:
                return "DELETE FROM games";
            case 13:
                return "DELETE FROM shots";
            case 14:
                return "DELETE FROM virtual_courses";
            case 15:
                return "DELETE FROM virtual_tees";
            case 16:
                return "DELETE FROM approach_shot_courses";
            case 17:
                return "DELETE FROM ranges";
            case 18:
                return "DELETE FROM club_game_bridge";
            case 19:
                return "DELETE FROM club_game_bridge WHERE clubGuid = ?";
            case 20:
                return "DELETE FROM club_game_bridge WHERE clubGuid = ? AND gameId = ?";
            case 21:
                return "DELETE FROM clubs";
            case 22:
                // The embedded newline is plain whitespace to SQLite and does not change the
                // statement.
                return "UPDATE clubs \nSET totalDistanceAverage=?, flatCarryAverage=? WHERE guid=?";
            case 23:
                return "DELETE FROM approach_shot_courses";
            case 24:
                return "DELETE FROM driving_challenge_configurations";
            case 25:
                return "DELETE FROM assessment_configurations";
            case 26:
                return "DELETE FROM driving_challenge_courses";
            case 27:
                return "DELETE FROM closest_to_pin_configuration";
            case 28:
                return "DELETE FROM virtual_courses";
            default:
                return "DELETE FROM virtual_tees";
        }
    }
}
