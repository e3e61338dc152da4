/*
 * Writes a list of club items to the database inside one transaction and returns Kotlin's Unit so
 * it can run as a Callable. Kind picks the path: a loop that runs one statement per item, or a
 * single list call on DaoRegistry's clubWriter.
 */
package location.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import app.event.store.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class BatchWriteTask implements Callable {
   public final int kind;
   public final DaoRegistry daos;
   public final ArrayList items;

   public BatchWriteTask(DaoRegistry daos, ArrayList items, int kind) {
      this.kind = kind;
      this.daos = daos;
      this.items = items;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            RoomDatabase db = this.daos.database;
            db.beginTransaction();

            try {
               EntityInsertAdapter inserter = this.daos.clubUpdater;
               ArrayList items = this.items;
               // One statement is acquired for the whole loop and rebound for each item, so three
               // items mean three bind-and-execute passes on the same statement. An empty list
               // runs none and still commits.
               SupportSQLiteStatement stmt = inserter.acquire();

               try {
                  for (Object item : items) {
                     inserter.bind(stmt, item);
                     stmt.executeUpdateDelete();
                  }
               } finally {
                  inserter.release(stmt);
               }

               // If any item throws, this line is skipped and endTransaction rolls back the
               // earlier items as well.
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
         // Any kind other than 0, negatives included, hands the whole list to clubWriter in one
         // call.
         default: {
            RoomDatabase db = this.daos.database;
            db.beginTransaction();

            try {
               this.daos.clubWriter.insert(this.items);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
