/*
 * Runs a prepared club query and maps its rows into Club objects, returning either the first row
 * or every row depending on kind. Each branch resolves the nine column indexes by name, then walks
 * the cursor. Nullable columns are read through isNull checks, and the isHidden integer becomes a
 * boolean. The cursor is closed in every branch. The query itself is released in call only for
 * kind 1, while finalize releases it for kinds 0 and 2.
 */
package location.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dralatia.library.persistence.AppDatabase_Impl;
import com.dralatia.library.view.model.Club;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind selects the result shape: 0 gives a single Club or null, while 1 and every other value give
 * a list.
 */
public final class ClubQueryTask implements Callable {
   public final int kind;
   public final DaoRegistry daos;
   /**
    * Kind 1 releases this query at the end of call; kinds 0 and 2 keep it until finalize runs.
    */
   public final RoomSQLiteQuery query;

   public ClubQueryTask(DaoRegistry daos, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.daos = daos;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            AppDatabase_Impl db = this.daos.database;
            RoomSQLiteQuery query = this.query;
            // The cursor is opened before the try, so the finally only covers failures that happen
            // after it exists.
            Cursor _cursor = DBUtil.query(db, query, false);

            Object result;
            try {
               // Indexes are looked up once by column name. A missing column throws here, and the
               // finally still closes the cursor.
               int guidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
               int typeIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
               int displayNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
               int nicknameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
               int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
               int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
               int flatCarryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "flatCarryAverage");
               int totalDistanceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistanceAverage");
               // Stays null when the query returns no rows.
               result = null;

               // Only the first row is read. If a query matches two clubs, the one the cursor
               // lists first is returned and the other is ignored.
               if (_cursor.moveToFirst()) {
                  // guid and displayName are read directly, without the isNull check used for
                  // typeId, category and nickname.
                  String guid = _cursor.getString(guidIndex);
                  String typeId;
                  if (_cursor.isNull(typeIdIndex)) {
                     typeId = null;
                  } else {
                     typeId = _cursor.getString(typeIdIndex);
                  }

                  String category;
                  if (_cursor.isNull(categoryIndex)) {
                     category = null;
                  } else {
                     category = _cursor.getString(categoryIndex);
                  }

                  String displayName = _cursor.getString(displayNameIndex);
                  String nickname;
                  if (_cursor.isNull(nicknameIndex)) {
                     nickname = null;
                  } else {
                     nickname = _cursor.getString(nicknameIndex);
                  }

                  int displayOrder = _cursor.getInt(displayOrderIndex);
                  boolean isHidden;
                  // Any non-zero stored value counts as hidden: 1 or 2 give true, and only 0 gives
                  // false.
                  if (_cursor.getInt(isHiddenIndex) != 0) {
                     isHidden = true;
                  } else {
                     isHidden = false;
                  }

                  // Both averages are boxed Doubles, so a NULL column becomes null instead of 0.0.
                  Double flatCarryAverage;
                  if (_cursor.isNull(flatCarryIndex)) {
                     flatCarryAverage = null;
                  } else {
                     flatCarryAverage = _cursor.getDouble(flatCarryIndex);
                  }

                  Double totalDistanceAverage;
                  if (_cursor.isNull(totalDistanceIndex)) {
                     totalDistanceAverage = null;
                  } else {
                     totalDistanceAverage = _cursor.getDouble(totalDistanceIndex);
                  }

                  result = new Club(guid, typeId, category, displayName, nickname, displayOrder, isHidden, flatCarryAverage, totalDistanceAverage);
               }
            } finally {
               _cursor.close();
            }

            // The caller receives a Club, or null for an empty result.
            return result;
         }
         // Kind 1 reads every row, and it also releases the query in addition to closing the
         // cursor.
         case 1: {
            AppDatabase_Impl db = this.daos.database;
            RoomSQLiteQuery query = this.query;
            Cursor _cursor = DBUtil.query(db, query, false);

            ArrayList clubs;
            try {
               int guidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
               int typeIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
               int displayNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
               int nicknameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
               int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
               int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
               int flatCarryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "flatCarryAverage");
               int totalDistanceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistanceAverage");
               // The list is presized from the row count, so a cursor with 12 rows starts at
               // capacity 12. An empty cursor yields an empty list, not null.
               ArrayList _result = new ArrayList(_cursor.getCount());

               // Starting from the position before the first row, moveToNext visits each row
               // exactly once.
               while(_cursor.moveToNext()) {
                  String guid = _cursor.getString(guidIndex);
                  String typeId;
                  if (_cursor.isNull(typeIdIndex)) {
                     typeId = null;
                  } else {
                     typeId = _cursor.getString(typeIdIndex);
                  }

                  String category;
                  if (_cursor.isNull(categoryIndex)) {
                     category = null;
                  } else {
                     category = _cursor.getString(categoryIndex);
                  }

                  String displayName = _cursor.getString(displayNameIndex);
                  String nickname;
                  if (_cursor.isNull(nicknameIndex)) {
                     nickname = null;
                  } else {
                     nickname = _cursor.getString(nicknameIndex);
                  }

                  int displayOrder = _cursor.getInt(displayOrderIndex);
                  boolean isHidden;
                  // The same mapping as kind 0 applies here: any non-zero value means hidden.
                  if (_cursor.getInt(isHiddenIndex) != 0) {
                     isHidden = true;
                  } else {
                     isHidden = false;
                  }

                  Double flatCarryAverage;
                  if (_cursor.isNull(flatCarryIndex)) {
                     flatCarryAverage = null;
                  } else {
                     flatCarryAverage = _cursor.getDouble(flatCarryIndex);
                  }

                  Double totalDistanceAverage;
                  if (_cursor.isNull(totalDistanceIndex)) {
                     totalDistanceAverage = null;
                  } else {
                     totalDistanceAverage = _cursor.getDouble(totalDistanceIndex);
                  }

                  Club club = new Club(guid, typeId, category, displayName, nickname, displayOrder, isHidden, flatCarryAverage, totalDistanceAverage);
                  _result.add(club);
               }

               clubs = _result;
            } finally {
               _cursor.close();
               // Releasing the query after the cursor closes covers both normal and failing paths,
               // which is why finalize leaves kind 1 alone.
               query.release();
            }

            return clubs;
         }
         // Kind 2 and any other value read all rows the same way as kind 1, but call does not
         // release the query.
         default: {
            Cursor _cursor = DBUtil.query(this.daos.database, this.query, false);

            ArrayList clubs;
            try {
               int guidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
               int typeIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
               int categoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
               int displayNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
               int nicknameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
               int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
               int isHiddenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
               int flatCarryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "flatCarryAverage");
               int totalDistanceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDistanceAverage");
               // Same presizing as kind 1: the capacity equals the row count, and zero rows give
               // an empty list.
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String guid = _cursor.getString(guidIndex);
                  String typeId;
                  if (_cursor.isNull(typeIdIndex)) {
                     typeId = null;
                  } else {
                     typeId = _cursor.getString(typeIdIndex);
                  }

                  String category;
                  if (_cursor.isNull(categoryIndex)) {
                     category = null;
                  } else {
                     category = _cursor.getString(categoryIndex);
                  }

                  String displayName = _cursor.getString(displayNameIndex);
                  String nickname;
                  if (_cursor.isNull(nicknameIndex)) {
                     nickname = null;
                  } else {
                     nickname = _cursor.getString(nicknameIndex);
                  }

                  int displayOrder = _cursor.getInt(displayOrderIndex);
                  boolean isHidden;
                  if (_cursor.getInt(isHiddenIndex) != 0) {
                     isHidden = true;
                  } else {
                     isHidden = false;
                  }

                  Double flatCarryAverage;
                  if (_cursor.isNull(flatCarryIndex)) {
                     flatCarryAverage = null;
                  } else {
                     flatCarryAverage = _cursor.getDouble(flatCarryIndex);
                  }

                  Double totalDistanceAverage;
                  if (_cursor.isNull(totalDistanceIndex)) {
                     totalDistanceAverage = null;
                  } else {
                     totalDistanceAverage = _cursor.getDouble(totalDistanceIndex);
                  }

                  Club club = new Club(guid, typeId, category, displayName, nickname, displayOrder, isHidden, flatCarryAverage, totalDistanceAverage);
                  _result.add(club);
               }

               clubs = _result;
            } finally {
               // Only the cursor is closed here; for kind 2, releasing the query is left to
               // finalize.
               _cursor.close();
            }

            return clubs;
         }
      }
   }

   // Queries that do not release themselves after running are released here.
   @Override
   public void finalize() throws Throwable {
      // Kinds 0 and 2 release the query and return without calling super.finalize. Every other
      // kind, kind 1 included, only calls super.finalize.
      switch (this.kind) {
         case 0:
            this.query.release();
            return;
         case 2:
            this.query.release();
            return;
         default:
            super.finalize();
            return;
      }
   }
}
