/*
 * Runs a prepared Room query against the database held by a LocationDaoImpl and turns the cursor
 * rows into RangeEntity objects. The task is built with the DAO, the bound query and a returnType
 * code, and the result comes from call(). returnType picks the shape of that result: a single
 * RangeEntity or null for codes 0 and 1, and an ArrayList of RangeEntity for any other code. Each
 * branch opens a cursor, resolves every column index by name, reads the rows, and then closes the
 * cursor and releases the query in a finally block, so one task serves one execution.
 */
package location.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.dralatia.library.persistence.AppDatabase_Impl;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.range2.RangeEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds everything call() needs, fixed at construction: the DAO whose __db field supplies the
 * database, the bound query, and the code that chooses between a single-row result and a list
 * result. Because call() releases the query when it finishes, a task is built for one call.
 */
public final class LocationQueryTask implements Callable {
    /**
     * Read once by the switch in call(). Negative or otherwise unexpected codes are not rejected;
     * they fall into the default branch and produce a list.
     */
    public final int returnType;
    /**
     * Only its __db field is used here, as the database passed to DBUtil.query; the DAO's
     * insertion adapter plays no part in this task.
     */
    public final LocationDaoImpl dao;
    /**
     * Arrives with its arguments already bound by the caller. This task takes it over and releases
     * it in every branch's finally block, whether the read succeeds or throws.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values without checks; nothing touches the database until call() runs.
     */
    public LocationQueryTask(LocationDaoImpl locationDaoImpl, RoomSQLiteQuery queryStatement, int returnType) {
        this.returnType = returnType;
        this.dao = locationDaoImpl;
        this.query = queryStatement;
    }

    /**
     * Returns Object because the result type depends on returnType: a RangeEntity or null in the
     * single-row cases, and a possibly empty ArrayList of RangeEntity otherwise. An exception from
     * the query, a column lookup or row mapping reaches the caller only after the cursor is closed
     * and the query released.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Copies the fields into locals so that every branch works on the same three values.
        int i = this.returnType;
        RoomSQLiteQuery queryStatement = this.query;
        LocationDaoImpl locationDaoImpl = this.dao;
        // 0 and 1 read the first matching range, any other value reads all matching ranges
        switch (i) {
            // Single-row read. With query rows A, B and C this returns an entity built from A
            // only; with no rows it returns null rather than throwing.
            case 0: {
                // Declared false before the cursor is read and set to true only when the stored
                // flag is non-zero, so the entity gets false whenever the column holds 0.
                boolean longDriveLeaderboardEnabled = false;
                // Runs the query on the DAO's database. The false argument asks DBUtil not to copy
                // the cursor first, and null means no cancellation signal is attached.
                Cursor cursor = DBUtil.query(locationDaoImpl.__db, queryStatement, false, null);
                // The try starts right after the cursor opens, so even a failing column lookup
                // still reaches the finally block that closes the cursor.
                try {
                    // All 21 column indexes are resolved by name before any row is read. A result
                    // that lacks one of these columns throws IllegalArgumentException at once
                    // instead of returning a partly filled entity.
                    int internalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressLine1Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine1");
                    int addressLine2Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine2");
                    int addressLine3Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine3");
                    int addressLine4Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine4");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int rangeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rangeType");
                    int taxRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxRate");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                    int isLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
                    // The stored column is named isDoesRangeCharge, while the local and the
                    // RangeEntity argument are called doesRangeCharge. Renaming either side means
                    // changing this string in all four branches.
                    int doesRangeChargeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDoesRangeCharge");
                    int hasActiveEventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasActiveEvents");
                    int longDriveLeaderboardEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longDriveLeaderboardEnabled");
                    // Stays null when the cursor is empty, and that null is what the branch
                    // returns.
                    RangeEntity rangeEntity = null;
                    // moveToFirst positions only on the first row; any further rows are never read
                    // in this branch.
                    if (cursor.moveToFirst()) {
                        int internalId = cursor.getInt(internalIdIndex);
                        // id and name, like countryCode below, are read with getString directly,
                        // with no isNull check.
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        // Nullable text columns go through isNull so that SQL NULL becomes Java
                        // null. The address lines, city, phone number and timezone are the columns
                        // handled this way.
                        String addressLine1 = cursor.isNull(addressLine1Index) ? null : cursor.getString(addressLine1Index);
                        String addressLine2 = cursor.isNull(addressLine2Index) ? null : cursor.getString(addressLine2Index);
                        String addressLine3 = cursor.isNull(addressLine3Index) ? null : cursor.getString(addressLine3Index);
                        String addressLine4 = cursor.isNull(addressLine4Index) ? null : cursor.getString(addressLine4Index);
                        String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        // Latitude and longitude are read as doubles and distance as a long, with
                        // no null check, so the entity holds primitive values for them.
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        long distance = cursor.getLong(distanceIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        String countryCode = cursor.getString(countryCodeIndex);
                        String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                        int rangeType = cursor.getInt(rangeTypeIndex);
                        float taxRate = cursor.getFloat(taxRateIndex);
                        // Booleans are stored as integers and any non-zero value counts as true: a
                        // stored 1 or 2 both give true, and only 0 gives false.
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        boolean isLive = cursor.getInt(isLiveIndex) != 0;
                        boolean doesRangeCharge = cursor.getInt(doesRangeChargeIndex) != 0;
                        boolean hasActiveEvents = cursor.getInt(hasActiveEventsIndex) != 0;
                        // Applies the same non-zero test as the other flags, but as an if that
                        // overwrites the false default declared before the try.
                        if (cursor.getInt(longDriveLeaderboardEnabledIndex) != 0) {
                            longDriveLeaderboardEnabled = true;
                        }
                        // The argument order must match the RangeEntity constructor exactly.
                        // Neighbouring arguments share a type (four address Strings, latitude and
                        // longitude as doubles, four booleans in a row), so a swap would still
                        // compile but would put values in the wrong fields.
                        rangeEntity = new RangeEntity(internalId, id, name, addressLine1, addressLine2, addressLine3, addressLine4, city, latitude, longitude, distance, phoneNumber, countryCode, timezone, rangeType, taxRate, isPrivate, isLive, doesRangeCharge, hasActiveEvents, longDriveLeaderboardEnabled);
                    }
                    // Returning from inside the try still runs the finally block, so the cursor
                    // and query are released before the caller gets the entity.
                    return rangeEntity;
                } finally {
                    // Closes the cursor before releasing the query, both on success and on any
                    // exception thrown above.
                    cursor.close();
                    // After this release the task is done with the query; a second call() would
                    // run a statement that has already been released.
                    queryStatement.release();
                }
            }
            // Produces its result exactly as case 0 does: the first row mapped to a RangeEntity,
            // or null when the query matches nothing. Because this code is written out separately,
            // a change to the mapping in case 0 is not picked up here.
            case 1: {
                boolean longDriveLeaderboardEnabled = false;
                // Opens its own cursor with the same arguments as case 0; branches share no
                // cursor.
                Cursor cursor = DBUtil.query(locationDaoImpl.__db, queryStatement, false, null);
                try {
                    int internalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressLine1Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine1");
                    int addressLine2Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine2");
                    int addressLine3Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine3");
                    int addressLine4Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine4");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int rangeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rangeType");
                    int taxRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxRate");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                    int isLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
                    int doesRangeChargeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDoesRangeCharge");
                    int hasActiveEventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasActiveEvents");
                    int longDriveLeaderboardEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longDriveLeaderboardEnabled");
                    RangeEntity rangeEntity = null;
                    // An empty result leaves rangeEntity null, and rows after the first are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        int internalId = cursor.getInt(internalIdIndex);
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String addressLine1 = cursor.isNull(addressLine1Index) ? null : cursor.getString(addressLine1Index);
                        String addressLine2 = cursor.isNull(addressLine2Index) ? null : cursor.getString(addressLine2Index);
                        String addressLine3 = cursor.isNull(addressLine3Index) ? null : cursor.getString(addressLine3Index);
                        String addressLine4 = cursor.isNull(addressLine4Index) ? null : cursor.getString(addressLine4Index);
                        String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        long distance = cursor.getLong(distanceIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        String countryCode = cursor.getString(countryCodeIndex);
                        String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                        int rangeType = cursor.getInt(rangeTypeIndex);
                        float taxRate = cursor.getFloat(taxRateIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        boolean isLive = cursor.getInt(isLiveIndex) != 0;
                        boolean doesRangeCharge = cursor.getInt(doesRangeChargeIndex) != 0;
                        boolean hasActiveEvents = cursor.getInt(hasActiveEventsIndex) != 0;
                        if (cursor.getInt(longDriveLeaderboardEnabledIndex) != 0) {
                            longDriveLeaderboardEnabled = true;
                        }
                        rangeEntity = new RangeEntity(internalId, id, name, addressLine1, addressLine2, addressLine3, addressLine4, city, latitude, longitude, distance, phoneNumber, countryCode, timezone, rangeType, taxRate, isPrivate, isLive, doesRangeCharge, hasActiveEvents, longDriveLeaderboardEnabled);
                    }
                    // The finally block below still runs after this return.
                    return rangeEntity;
                } finally {
                    // Same cleanup order as case 0: the cursor first, then the query.
                    cursor.close();
                    queryStatement.release();
                }
            }
            // List read: every row becomes one RangeEntity, in the order the cursor returns the
            // rows.
            case 2: {
                Cursor cursor = DBUtil.query(locationDaoImpl.__db, queryStatement, false, null);
                try {
                    int internalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressLine1Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine1");
                    int addressLine2Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine2");
                    int addressLine3Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine3");
                    int addressLine4Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine4");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int rangeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rangeType");
                    int taxRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxRate");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                    int isLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
                    int doesRangeChargeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDoesRangeCharge");
                    int hasActiveEventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasActiveEvents");
                    int longDriveLeaderboardEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longDriveLeaderboardEnabled");
                    // Capacity comes from getCount, so a cursor with 5 rows allocates room for
                    // exactly 5 entities. With 0 rows the caller receives an empty list, never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // A fresh cursor starts before the first row, so the first moveToNext lands on
                    // row 0. The loop ends after the last row, when moveToNext returns false.
                    while (cursor.moveToNext()) {
                        int internalId = cursor.getInt(internalIdIndex);
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String addressLine1 = cursor.isNull(addressLine1Index) ? null : cursor.getString(addressLine1Index);
                        String addressLine2 = cursor.isNull(addressLine2Index) ? null : cursor.getString(addressLine2Index);
                        String addressLine3 = cursor.isNull(addressLine3Index) ? null : cursor.getString(addressLine3Index);
                        String addressLine4 = cursor.isNull(addressLine4Index) ? null : cursor.getString(addressLine4Index);
                        String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        long distance = cursor.getLong(distanceIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        String countryCode = cursor.getString(countryCodeIndex);
                        String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                        int rangeType = cursor.getInt(rangeTypeIndex);
                        float taxRate = cursor.getFloat(taxRateIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        boolean isLive = cursor.getInt(isLiveIndex) != 0;
                        boolean doesRangeCharge = cursor.getInt(doesRangeChargeIndex) != 0;
                        boolean hasActiveEvents = cursor.getInt(hasActiveEventsIndex) != 0;
                        // Declared inside the loop rather than before the try, as in the
                        // single-row cases, so each row computes its own value and none carries
                        // over from the previous row.
                        boolean longDriveLeaderboardEnabled = cursor.getInt(longDriveLeaderboardEnabledIndex) != 0;
                        // Adds one entity per row, in cursor order. A failure on any row throws
                        // out of the loop, and the entities built so far are discarded.
                        arrayList.add(new RangeEntity(internalId, id, name, addressLine1, addressLine2, addressLine3, addressLine4, city, latitude, longitude, distance, phoneNumber, countryCode, timezone, rangeType, taxRate, isPrivate, isLive, doesRangeCharge, hasActiveEvents, longDriveLeaderboardEnabled));
                    }
                    // The list is raw, but every element added above is a RangeEntity.
                    return arrayList;
                } finally {
                    // Runs after the return value is computed, and also when mapping throws
                    // partway through the loop.
                    cursor.close();
                    queryStatement.release();
                }
            }
            // Any code other than 0, 1 and 2 lands here and gets the same row-by-row list mapping
            // as case 2, so an unexpected returnType yields a list rather than an error.
            default: {
                // Uses the same database and query arguments as every other branch.
                Cursor cursor = DBUtil.query(locationDaoImpl.__db, queryStatement, false, null);
                try {
                    int internalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "internalId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int addressLine1Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine1");
                    int addressLine2Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine2");
                    int addressLine3Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine3");
                    int addressLine4Index = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine4");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                    int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
                    int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
                    int rangeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rangeType");
                    int taxRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taxRate");
                    int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPrivate");
                    int isLiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isLive");
                    int doesRangeChargeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isDoesRangeCharge");
                    int hasActiveEventsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hasActiveEvents");
                    int longDriveLeaderboardEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longDriveLeaderboardEnabled");
                    // Sized from getCount as in case 2; an empty cursor still yields an empty,
                    // non-null list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // Walks from before the first row to past the last, building one entity per
                    // row.
                    while (cursor.moveToNext()) {
                        int internalId = cursor.getInt(internalIdIndex);
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String addressLine1 = cursor.isNull(addressLine1Index) ? null : cursor.getString(addressLine1Index);
                        String addressLine2 = cursor.isNull(addressLine2Index) ? null : cursor.getString(addressLine2Index);
                        String addressLine3 = cursor.isNull(addressLine3Index) ? null : cursor.getString(addressLine3Index);
                        String addressLine4 = cursor.isNull(addressLine4Index) ? null : cursor.getString(addressLine4Index);
                        String city = cursor.isNull(cityIndex) ? null : cursor.getString(cityIndex);
                        double latitude = cursor.getDouble(latitudeIndex);
                        double longitude = cursor.getDouble(longitudeIndex);
                        long distance = cursor.getLong(distanceIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        String countryCode = cursor.getString(countryCodeIndex);
                        String timezone = cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex);
                        int rangeType = cursor.getInt(rangeTypeIndex);
                        float taxRate = cursor.getFloat(taxRateIndex);
                        boolean isPrivate = cursor.getInt(isPrivateIndex) != 0;
                        boolean isLive = cursor.getInt(isLiveIndex) != 0;
                        boolean doesRangeCharge = cursor.getInt(doesRangeChargeIndex) != 0;
                        boolean hasActiveEvents = cursor.getInt(hasActiveEventsIndex) != 0;
                        boolean longDriveLeaderboardEnabled = cursor.getInt(longDriveLeaderboardEnabledIndex) != 0;
                        arrayList.add(new RangeEntity(internalId, id, name, addressLine1, addressLine2, addressLine3, addressLine4, city, latitude, longitude, distance, phoneNumber, countryCode, timezone, rangeType, taxRate, isPrivate, isLive, doesRangeCharge, hasActiveEvents, longDriveLeaderboardEnabled));
                    }
                    // The returned list holds one RangeEntity for each row the cursor produced.
                    return arrayList;
                } finally {
                    // The default branch closes the cursor and releases the query just as the
                    // other branches do, so no branch leaves either open.
                    cursor.close();
                    queryStatement.release();
                }
            }
        }
    }
}
