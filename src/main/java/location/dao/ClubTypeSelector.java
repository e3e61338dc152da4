package location.dao;

import androidx.room.RoomDatabase;

/**
 * What is left of an adapter that ShotDaoImpl builds and never uses: it keeps only the database
 * and the kind it was built with.
 */
public final class ClubTypeSelector {
    public final RoomDatabase database;
    public final int kind;

    public ClubTypeSelector(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
