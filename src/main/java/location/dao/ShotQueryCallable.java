/*
 * Runs a prepared Room query against the DAO's database and turns the resulting cursor into a
 * value. The integer kind chooses both what is read and when the statement is released. Kinds 0, 1
 * and 3, and any other value except 2, map every row to a Shot, using ShotDaoImpl's static
 * converters for the two enum columns. Kind 2 reads a single integer. The work happens in call(),
 * and finalize() completes the cleanup for the kinds whose call() branch keeps the statement.
 */
package location.dao;

import androidx.room.RoomSQLiteQuery;

import app.dralatia.mappers.LandingSurface;
import app.dralatia.mappers.ShotType;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.model.Shot;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ShotQueryCallable implements Callable {

    // Selects the query to run: kinds 1 and 2 release the statement right after use, 0 and 3 on finalize.
    public final int kind;
    /**
     * Only its database field is used here, as the target of every query; the converters it offers
     * are static.
     */
    public final ShotDaoImpl dao;
    /**
     * This object becomes responsible for the statement once it is passed in: the statement is
     * released either at the end of call() or in finalize(), depending on kind.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the values without checking them; n is not validated, and any value other than 0, 1
     * or 2 runs the default branch of call().
     */
    public ShotQueryCallable(ShotDaoImpl shotDaoImpl, RoomSQLiteQuery queryStatement, int n) {
        kind = n;
        this.dao = shotDaoImpl;
        statement = queryStatement;
    }

    /**
     * Returns a List of Shot for the mapping kinds or an Integer for kind 2. Each list branch
     * assigns results before its loop, so an empty cursor yields an empty list rather than null.
     */
    @Override
    public final Object call() {
    	ArrayList<Shot> results = null;
		switch (kind) {
			case 0:
			{
				// The cursor is closed in finally, but the statement is not released here, so
				// finalize() has to do it for this kind.
				Cursor cursor = DBUtil.query(this.dao.database,  this.statement,  false);
				try {
					// All 29 column positions are looked up by name once, before the loop, so the
					// SELECT may order its columns freely. A column missing from the result fails
					// here, before any row is read.
					int n = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
					int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "clubGuid");
					int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "gameSessionGuid");
					int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "gameReportIndex");
					int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
					int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "total");
					int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "carry");
					int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "flatCarry");
					int n9 = CursorUtil.getColumnIndexOrThrow(cursor, "ballSpeed");
					int n10 = CursorUtil.getColumnIndexOrThrow(cursor, "launchAngle");
					int n11 = CursorUtil.getColumnIndexOrThrow(cursor, "landingAngle");
					int n12 = CursorUtil.getColumnIndexOrThrow(cursor, "curve");
					int n13 = CursorUtil.getColumnIndexOrThrow(cursor, "height");
					int n14 = CursorUtil.getColumnIndexOrThrow(cursor, "hangTime");
					int n15 = CursorUtil.getColumnIndexOrThrow(cursor, "nearTarget");
					int n16 = CursorUtil.getColumnIndexOrThrow(cursor, "offTargetLine");
					int n17 = CursorUtil.getColumnIndexOrThrow(cursor, "score");
					int n18 = CursorUtil.getColumnIndexOrThrow(cursor, "distanceToTarget");
					int n19 = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
					int n20 = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGained");
					int n21 = CursorUtil.getColumnIndexOrThrow(cursor, "distanceToPin");
					int n22 = CursorUtil.getColumnIndexOrThrow(cursor, "landingSurface");
					int n23 = CursorUtil.getColumnIndexOrThrow(cursor, "shotType");
					int n24 = CursorUtil.getColumnIndexOrThrow(cursor, "holeDistance");
					int n25 = CursorUtil.getColumnIndexOrThrow(cursor, "yDistanceToPin");
					int n26 = CursorUtil.getColumnIndexOrThrow(cursor, "inHazard");
					int n27 = CursorUtil.getColumnIndexOrThrow(cursor, "clubSpeed");
					int n28 = CursorUtil.getColumnIndexOrThrow(cursor, "smashFactor");
					int n29 = CursorUtil.getColumnIndexOrThrow(cursor, "spinRate");
					// Sized from the row count, so adding one Shot per row never has to grow the
					// list.
					results = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						// guid is read without a NULL check, unlike clubGuid and gameSessionGuid,
						// so the mapping treats it as always present.
						String string = cursor.getString(n);
						String string2 = cursor.isNull(n2) ? null : cursor.getString(n2);
						String string3 = cursor.isNull(n3) ? null : cursor.getString(n3);
						int n30 = cursor.getInt(n4);
						// Booleans are stored as integers: 0 gives false, and any other value,
						// such as 1 or 2, gives true.
						boolean bl = cursor.getInt(n5) != 0;
						double d = cursor.getDouble(n6);
						double d2 = cursor.getDouble(n7);
						double d3 = cursor.getDouble(n8);
						double d4 = cursor.getDouble(n9);
						double d5 = cursor.getDouble(n10);
						double d6 = cursor.getDouble(n11);
						double d7 = cursor.getDouble(n12);
						double d8 = cursor.getDouble(n13);
						double d9 = cursor.getDouble(n14);
						double d10 = cursor.getDouble(n15);
						// Nullable numeric columns are boxed, so SQL NULL stays null instead of
						// collapsing to 0.0. The plain double columns around them have no such
						// check.
						Double d11 = cursor.isNull(n16) ? null : Double.valueOf(cursor.getDouble(n16));
						Double d12 = cursor.isNull(n17) ? null : Double.valueOf(cursor.getDouble(n17));
						Double d13 = cursor.isNull(n18) ? null : Double.valueOf(cursor.getDouble(n18));
						long l = cursor.getLong(n19);
						Double d14 = cursor.isNull(n20) ? null : Double.valueOf(cursor.getDouble(n20));
						double d15 = cursor.getDouble(n21);
						// Enum columns hold the constant's name. NULL becomes null, while
						// unrecognised text throws IllegalArgumentException out of call() after
						// the finally block has closed the cursor.
						LandingSurface landingSurface = cursor.isNull(n22) ? null : ShotDaoImpl.toLandingSurface(cursor.getString(n22));
						ShotType shotType = cursor.isNull(n23) ? null : ShotDaoImpl.toShotType(cursor.getString(n23));
						Double d16 = cursor.isNull(n24) ? null : Double.valueOf(cursor.getDouble(n24));
						Double d17 = cursor.isNull(n25) ? null : Double.valueOf(cursor.getDouble(n25));
						boolean bl2 = cursor.getInt(n26) != 0;
						Double d18 = cursor.isNull(n27) ? null : Double.valueOf(cursor.getDouble(n27));
						Double d19 = cursor.isNull(n28) ? null : Double.valueOf(cursor.getDouble(n28));
						Integer n31 = cursor.isNull(n29) ? null : Integer.valueOf(cursor.getInt(n29));
						// The argument order must match the Shot constructor exactly. Most
						// neighbouring arguments share a type (double or Double), so a swap would
						// still compile and silently mix up fields.
						results.add(new Shot(string, string2, string3, n30, bl, d, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, l, d14, d15, landingSurface, shotType, d16, d17, bl2, d18, d19, n31));
					}
				}
				finally {
					// Closing in finally runs whether the mapping finishes or throws partway
					// through the rows.
					cursor.close();
				}
			}
			break;
			case 1:
			{
				// Uses the same query and row mapping as kind 0; only the finally block differs.
				Cursor cursor = DBUtil.query(this.dao.database,  this.statement,  false);
				try {
					int n = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
					int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "clubGuid");
					int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "gameSessionGuid");
					int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "gameReportIndex");
					int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
					int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "total");
					int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "carry");
					int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "flatCarry");
					int n9 = CursorUtil.getColumnIndexOrThrow(cursor, "ballSpeed");
					int n10 = CursorUtil.getColumnIndexOrThrow(cursor, "launchAngle");
					int n11 = CursorUtil.getColumnIndexOrThrow(cursor, "landingAngle");
					int n12 = CursorUtil.getColumnIndexOrThrow(cursor, "curve");
					int n13 = CursorUtil.getColumnIndexOrThrow(cursor, "height");
					int n14 = CursorUtil.getColumnIndexOrThrow(cursor, "hangTime");
					int n15 = CursorUtil.getColumnIndexOrThrow(cursor, "nearTarget");
					int n16 = CursorUtil.getColumnIndexOrThrow(cursor, "offTargetLine");
					int n17 = CursorUtil.getColumnIndexOrThrow(cursor, "score");
					int n18 = CursorUtil.getColumnIndexOrThrow(cursor, "distanceToTarget");
					int n19 = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
					int n20 = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGained");
					int n21 = CursorUtil.getColumnIndexOrThrow(cursor, "distanceToPin");
					int n22 = CursorUtil.getColumnIndexOrThrow(cursor, "landingSurface");
					int n23 = CursorUtil.getColumnIndexOrThrow(cursor, "shotType");
					int n24 = CursorUtil.getColumnIndexOrThrow(cursor, "holeDistance");
					int n25 = CursorUtil.getColumnIndexOrThrow(cursor, "yDistanceToPin");
					int n26 = CursorUtil.getColumnIndexOrThrow(cursor, "inHazard");
					int n27 = CursorUtil.getColumnIndexOrThrow(cursor, "clubSpeed");
					int n28 = CursorUtil.getColumnIndexOrThrow(cursor, "smashFactor");
					int n29 = CursorUtil.getColumnIndexOrThrow(cursor, "spinRate");
					results = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						String string = cursor.getString(n);
						String string2 = cursor.isNull(n2) ? null : cursor.getString(n2);
						String string3 = cursor.isNull(n3) ? null : cursor.getString(n3);
						int n30 = cursor.getInt(n4);
						boolean bl = cursor.getInt(n5) != 0;
						double d = cursor.getDouble(n6);
						double d2 = cursor.getDouble(n7);
						double d3 = cursor.getDouble(n8);
						double d4 = cursor.getDouble(n9);
						double d5 = cursor.getDouble(n10);
						double d6 = cursor.getDouble(n11);
						double d7 = cursor.getDouble(n12);
						double d8 = cursor.getDouble(n13);
						double d9 = cursor.getDouble(n14);
						double d10 = cursor.getDouble(n15);
						Double d11 = cursor.isNull(n16) ? null : Double.valueOf(cursor.getDouble(n16));
						Double d12 = cursor.isNull(n17) ? null : Double.valueOf(cursor.getDouble(n17));
						Double d13 = cursor.isNull(n18) ? null : Double.valueOf(cursor.getDouble(n18));
						long l = cursor.getLong(n19);
						Double d14 = cursor.isNull(n20) ? null : Double.valueOf(cursor.getDouble(n20));
						double d15 = cursor.getDouble(n21);
						LandingSurface landingSurface = cursor.isNull(n22) ? null : ShotDaoImpl.toLandingSurface(cursor.getString(n22));
						ShotType shotType = cursor.isNull(n23) ? null : ShotDaoImpl.toShotType(cursor.getString(n23));
						Double d16 = cursor.isNull(n24) ? null : Double.valueOf(cursor.getDouble(n24));
						Double d17 = cursor.isNull(n25) ? null : Double.valueOf(cursor.getDouble(n25));
						boolean bl2 = cursor.getInt(n26) != 0;
						Double d18 = cursor.isNull(n27) ? null : Double.valueOf(cursor.getDouble(n27));
						Double d19 = cursor.isNull(n28) ? null : Double.valueOf(cursor.getDouble(n28));
						Integer n31 = cursor.isNull(n29) ? null : Integer.valueOf(cursor.getInt(n29));
						results.add(new Shot(string, string2, string3, n30, bl, d, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, l, d14, d15, landingSurface, shotType, d16, d17, bl2, d18, d19, n31));
					}
				}
				finally {
					cursor.close();
					// The release comes after the cursor is closed. Because the statement is
					// released here, finalize() skips the release for this kind.
					this.statement.release();
				}
			}
			break;
			case 2:
			{
				// Reads only column 0 of the first row, with no column lookup by name.
				Cursor cursor = DBUtil.query(this.dao.database,  this.statement,  false);
				try {
					Integer n;
					// moveToFirst() is false for an empty result, so no rows gives 0. A first row
					// whose column 0 holds 12 gives 12, and any later rows are ignored.
					if (cursor.moveToFirst()) {
						n = cursor.getInt(0);
					}
					else {
						n = 0;
					}
					// The return value is fixed before finally runs, so closing the cursor and
					// releasing the statement do not change it.
					return n;
				}
				finally {
					cursor.close();
					this.statement.release();
				}
			}
			default:
			{
				// Handles kind 3 and every other unlisted kind with the same mapping as kind 0,
				// leaving the statement unreleased after the cursor closes.
				Cursor cursor = DBUtil.query(this.dao.database,  this.statement,  false);
				try {
					int n = CursorUtil.getColumnIndexOrThrow(cursor, "guid");
					int n2 = CursorUtil.getColumnIndexOrThrow(cursor, "clubGuid");
					int n3 = CursorUtil.getColumnIndexOrThrow(cursor, "gameSessionGuid");
					int n4 = CursorUtil.getColumnIndexOrThrow(cursor, "gameReportIndex");
					int n5 = CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
					int n6 = CursorUtil.getColumnIndexOrThrow(cursor, "total");
					int n7 = CursorUtil.getColumnIndexOrThrow(cursor, "carry");
					int n8 = CursorUtil.getColumnIndexOrThrow(cursor, "flatCarry");
					int n9 = CursorUtil.getColumnIndexOrThrow(cursor, "ballSpeed");
					int n10 = CursorUtil.getColumnIndexOrThrow(cursor, "launchAngle");
					int n11 = CursorUtil.getColumnIndexOrThrow(cursor, "landingAngle");
					int n12 = CursorUtil.getColumnIndexOrThrow(cursor, "curve");
					int n13 = CursorUtil.getColumnIndexOrThrow(cursor, "height");
					int n14 = CursorUtil.getColumnIndexOrThrow(cursor, "hangTime");
					int n15 = CursorUtil.getColumnIndexOrThrow(cursor, "nearTarget");
					int n16 = CursorUtil.getColumnIndexOrThrow(cursor, "offTargetLine");
					int n17 = CursorUtil.getColumnIndexOrThrow(cursor, "score");
					int n18 = CursorUtil.getColumnIndexOrThrow(cursor, "distanceToTarget");
					int n19 = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
					int n20 = CursorUtil.getColumnIndexOrThrow(cursor, "strokesGained");
					int n21 = CursorUtil.getColumnIndexOrThrow(cursor, "distanceToPin");
					int n22 = CursorUtil.getColumnIndexOrThrow(cursor, "landingSurface");
					int n23 = CursorUtil.getColumnIndexOrThrow(cursor, "shotType");
					int n24 = CursorUtil.getColumnIndexOrThrow(cursor, "holeDistance");
					int n25 = CursorUtil.getColumnIndexOrThrow(cursor, "yDistanceToPin");
					int n26 = CursorUtil.getColumnIndexOrThrow(cursor, "inHazard");
					int n27 = CursorUtil.getColumnIndexOrThrow(cursor, "clubSpeed");
					int n28 = CursorUtil.getColumnIndexOrThrow(cursor, "smashFactor");
					int n29 = CursorUtil.getColumnIndexOrThrow(cursor, "spinRate");
					results = new ArrayList(cursor.getCount());
					while (cursor.moveToNext()) {
						String string = cursor.getString(n);
						String string2 = cursor.isNull(n2) ? null : cursor.getString(n2);
						String string3 = cursor.isNull(n3) ? null : cursor.getString(n3);
						int n30 = cursor.getInt(n4);
						boolean bl = cursor.getInt(n5) != 0;
						double d = cursor.getDouble(n6);
						double d2 = cursor.getDouble(n7);
						double d3 = cursor.getDouble(n8);
						double d4 = cursor.getDouble(n9);
						double d5 = cursor.getDouble(n10);
						double d6 = cursor.getDouble(n11);
						double d7 = cursor.getDouble(n12);
						double d8 = cursor.getDouble(n13);
						double d9 = cursor.getDouble(n14);
						double d10 = cursor.getDouble(n15);
						Double d11 = cursor.isNull(n16) ? null : Double.valueOf(cursor.getDouble(n16));
						Double d12 = cursor.isNull(n17) ? null : Double.valueOf(cursor.getDouble(n17));
						Double d13 = cursor.isNull(n18) ? null : Double.valueOf(cursor.getDouble(n18));
						long l = cursor.getLong(n19);
						Double d14 = cursor.isNull(n20) ? null : Double.valueOf(cursor.getDouble(n20));
						double d15 = cursor.getDouble(n21);
						LandingSurface landingSurface = cursor.isNull(n22) ? null : ShotDaoImpl.toLandingSurface(cursor.getString(n22));
						ShotType shotType = cursor.isNull(n23) ? null : ShotDaoImpl.toShotType(cursor.getString(n23));
						Double d16 = cursor.isNull(n24) ? null : Double.valueOf(cursor.getDouble(n24));
						Double d17 = cursor.isNull(n25) ? null : Double.valueOf(cursor.getDouble(n25));
						boolean bl2 = cursor.getInt(n26) != 0;
						Double d18 = cursor.isNull(n27) ? null : Double.valueOf(cursor.getDouble(n27));
						Double d19 = cursor.isNull(n28) ? null : Double.valueOf(cursor.getDouble(n28));
						Integer n31 = cursor.isNull(n29) ? null : Integer.valueOf(cursor.getInt(n29));
						results.add(new Shot(string, string2, string3, n30, bl, d, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, l, d14, d15, landingSurface, shotType, d16, d17, bl2, d18, d19, n31));
					}
				}
				finally {
					// As in kind 0, only the cursor is closed, so the statement stays usable until
					// finalize().
					cursor.close();
				}
			}
			break;
		}
    	// Reached only by the list branches, because kind 2 returns from inside its own try block.
    	return results;
    }

    @Override
    public void finalize() throws Throwable {
    	switch (this.kind) {
    		case 0:
    		case 3:
    			this.statement.release();
    			return;
    		default:
    			// Kinds 1 and 2 reach this line, so their statement, already released in call(),
    			// is not released a second time.
    			super.finalize();
    	}
    }
}
