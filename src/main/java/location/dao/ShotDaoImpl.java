/*
 * Converts the text stored in shot columns back into ShotType and LandingSurface values, and holds
 * the database that ShotQueryCallable queries through its dao field, along with an insert adapter
 * built over the same database.
 */
package location.dao;

import app.dralatia.mappers.LandingSurface;
import app.dralatia.mappers.ShotType;

import app.event.store.MultiTableInsertAdapter;

import com.dralatia.library.persistence.AppDatabase_Impl;

public final class ShotDaoImpl {

    public final AppDatabase_Impl database;
    public final MultiTableInsertAdapter insertionAdapter;

    public ShotDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        database = appDatabase_Impl;
        insertionAdapter = new MultiTableInsertAdapter(this, appDatabase_Impl, 5);
        new ClubTypeSelector(appDatabase_Impl, 0);
    }
    
    /**
     * Matches the stored text exactly, case included, so "drive" fails. Any unmatched value ends
     * at the throw. A null argument fails in the switch itself with a NullPointerException, which
     * is why callers test the column for NULL first.
     */
    public static ShotType toShotType(String value) {
		switch (value) {
			case "DRIVE":
				return ShotType.DRIVE;
			case "APPROACH":
				return ShotType.APPROACH;
			default:
				break;
		}
		throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
	}
    
    /**
     * Uses the same exact-name mapping as toShotType, over nine surfaces. For example,
     * "DEEP_ROUGH" gives LandingSurface.DEEP_ROUGH, while "Deep_Rough" falls through to the throw.
     */
    public static LandingSurface toLandingSurface(String value) {
		switch (value) {
			case "TEE":
				return LandingSurface.TEE;
			case "GREEN":
				return LandingSurface.GREEN;
			case "FAIRWAY":
				return LandingSurface.FAIRWAY;
			case "FRINGE":
				return LandingSurface.FRINGE;
			case "ROUGH":
				return LandingSurface.ROUGH;
			case "DEEP_ROUGH":
				return LandingSurface.DEEP_ROUGH;
			case "BUNKER":
				return LandingSurface.BUNKER;
			case "RECOVERY":
				return LandingSurface.RECOVERY;
			case "OUT_OF_BOUNDS":
				return LandingSurface.OUT_OF_BOUNDS;
			default:
				break;
		}
		throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
	}
}
