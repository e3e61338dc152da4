/*
 * Performs a single database write each time call() runs, casting the untyped dao, key and value
 * to what the chosen variant needs. Variants 0 and 2 borrow a precompiled shared statement, bind
 * key then value, and run it inside a transaction before handing the statement back. The default
 * branch instead compiles a fresh UPDATE whose placeholder count matches the size of the id list.
 */
package app.db.access;

import androidx.room.SharedSQLiteStatement;

import androidx.room.RoomDatabase;

import dao.ClubItem;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import location.dao.SessionQueries;

import org.threeten.bp.OffsetDateTime;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one of three writes, chosen by variant. Any variant other than 0 or 2 runs the
 * assignments update. Every branch returns Unit.INSTANCE.
 */
public final class DatabaseWriteCallable implements Callable {
   // Selects which write statement call() runs.
   public final int variant;
   /**
    * Each branch casts these fields to its own types. A non-null object of the wrong type for the
    * variant fails with ClassCastException only when call() runs.
    */
   public final Object dao;
   public final Object value;
   public final Object key;

   public DatabaseWriteCallable(Object dao, Object key, Object value, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.variant) {
         case 0: {
            DaoProvider provider = (DaoProvider) this.dao;
            SharedSQLiteStatement sharedStatement = provider.updateAdapter;
            RoomDatabase database = provider.database;
            SupportSQLiteStatement statement = sharedStatement.acquire();
            // Only the key has a null check here, bound as SQL NULL. The value goes to bindString
            // unconditionally.
            String keyValue = (String) this.key;
            if (keyValue == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, keyValue);
            }
            statement.bindString(2, (String) this.value);

            // The outer finally always hands the statement back to the shared adapter, after
            // endTransaction(), even if execution throws.
            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  // setTransactionSuccessful() runs only when the statement returns normally, and
                  // endTransaction() runs either way.
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               sharedStatement.release(statement);
            }

            return Unit.INSTANCE;
         }
         case 2: {
            // This follows the same acquire, bind, transaction and release sequence as variant 0.
            // Neither key nor value is checked for null.
            SessionQueries queries = (SessionQueries) this.dao;
            SharedSQLiteStatement sharedStatement = queries.deleteUnownedSessionsQuery;
            RoomDatabase database = queries.database;
            SupportSQLiteStatement statement = sharedStatement.acquire();
            statement.bindString(1, (String) this.key);
            statement.bindString(2, (String) this.value);

            try {
               database.beginTransaction();

               try {
                  statement.executeUpdateDelete();
                  database.setTransactionSuccessful();
               } finally {
                  database.endTransaction();
               }
            } finally {
               sharedStatement.release(statement);
            }

            return Unit.INSTANCE;
         }
         default: {
            // Example: an id list of size 3 gives "... WHERE id IN (?,?,?)". Parameter 1 is
            // lastViewed, and the ids fill parameters 2, 3 and 4.
            StringBuilder builder = new StringBuilder("UPDATE assignments SET lastViewed = ? WHERE id IN (");
            List ids = (List) this.key;
            StringUtil.appendPlaceholders(builder, ids.size());
            builder.append(")");
            String sql = builder.toString();
            ClubItem activityDao = (ClubItem) this.dao;
            // The statement is compiled on every call rather than shared, because its SQL text
            // depends on how many ids there are. There is therefore no acquire/release pair in
            // this branch.
            SupportSQLiteStatement statement = activityDao.database.compileStatement(sql);
            // If the date converter returns null, lastViewed is bound as SQL NULL.
            String lastViewed = ClubItem.getDateConverter(activityDao).format((OffsetDateTime) this.value);
            if (lastViewed == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, lastViewed);
            }

            Iterator iterator = ids.iterator();
            // The index starts at 2 because parameter 1 already holds lastViewed. It rises by one
            // per id, in the list's iteration order.
            int index = 2;

            while (iterator.hasNext()) {
               String id = (String) iterator.next();
               statement.bindString(index, id);
               ++index;
            }

            RoomDatabase database = activityDao.database;
            // Here the transaction begins only after every parameter is bound. The two
            // shared-statement branches instead bind first, then begin the transaction inside
            // their try.
            database.beginTransaction();

            try {
               statement.executeUpdateDelete();
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
