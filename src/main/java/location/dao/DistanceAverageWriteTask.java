/*
 * Updates two distance averages for one name. It binds them to DaoRegistry's clubQuery statement,
 * executes it in a transaction, and returns Kotlin's Unit.
 */
package location.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DistanceAverageWriteTask implements Callable {
   public final DaoRegistry daos;
   public final double flatCarryAverage;
   public final double totalAverage;
   public final String name;

   public DistanceAverageWriteTask(DaoRegistry daos, double flatCarryAverage, double totalAverage, String name) {
      this.daos = daos;
      this.flatCarryAverage = flatCarryAverage;
      this.totalAverage = totalAverage;
      this.name = name;
   }

   @Override
   public final Object call() {
      SharedSQLiteStatement _stmt = this.daos.clubQuery;
      RoomDatabase db = this.daos.database;
      SupportSQLiteStatement _sql = _stmt.acquire();
      // Bind positions are 1-based and follow the statement's parameter order: flat carry first,
      // then total, then name.
      _sql.bindDouble(1, this.flatCarryAverage);
      _sql.bindDouble(2, this.totalAverage);
      // name must be non-null, because bindString does not accept null.
      _sql.bindString(3, this.name);

      try {
         db.beginTransaction();

         try {
            // A name that matches no rows changes nothing, and the transaction still commits.
            _sql.executeUpdateDelete();
            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      } finally {
         _stmt.release(_sql);
      }

      return Unit.INSTANCE;
   }
}
