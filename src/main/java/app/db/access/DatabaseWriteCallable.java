package app.db.access;

import Eh.v_2;

import W2.r_2;

import app.automation.AutomationTriggerDao;

import app.activity.ActivityDao;

import app.sql.SqlPlaceholders;

import c3.i;

import location.dao.SessionQueries;

import model.CourseSource;

import app.view2.CoroutineException;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rg.C_2;

/**
 * Runs one of four writes, chosen by variant. Any variant other than 0, 1 or 2 runs the
 * assignments update. Every branch returns C_2.a.
 */
public final class DatabaseWriteCallable implements Callable {
   // Selects which write statement call() runs.
   public final int variant;
   public final Object dao;
   public final Object value;
   public final Object key;

   /**
    * What key and value must hold depends on variant. call() casts them, so a mismatched type
    * fails there with ClassCastException, not here.
    */
   public DatabaseWriteCallable(Object dao, Object key, Object value, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.key = key;
      this.value = value;
   }

   /**
    * Always uses variant 1: deletes the given trigger ids under the schedule id in key.
    */
   public DatabaseWriteCallable(AutomationTriggerDao dao, Set value, String key) {
      this.variant = 1;
      this.dao = dao;
      this.value = value;
      this.key = key;
   }

   @Override
   public final Object call() {
      switch (this.variant) {
         case 0: {
            DaoProvider provider = (DaoProvider) this.dao;
            v_2 sharedStatement = provider.updateAdapter;
            r_2 database = provider.database;
            i statement = sharedStatement.a();
            String keyValue = (String) this.key;
            // A null key binds SQL NULL to parameter 1 rather than a string.
            if (keyValue == null) {
               statement.H(1);
            } else {
               statement.v(1, keyValue);
            }
            statement.v(2, (String) this.value);

            // The outer finally always hands the statement back to the shared adapter, after k(),
            // even if execution throws.
            try {
               database.c();

               try {
                  statement.c();
                  // p() runs only when statement.c() returns normally, and k() runs either way.
                  database.p();
               } finally {
                  database.k();
               }
            } finally {
               sharedStatement.d(statement);
            }

            return C_2.a;
         }
         case 1: {
            StringBuilder builder = CoroutineException.startQuery("DELETE FROM automation_trigger_data WHERE scheduleId = ? AND triggerId IN (");
            Set triggerIds = (Set) this.value;
            SqlPlaceholders.appendPlaceholders(triggerIds.size(), builder);
            builder.append(") ");
            String sql = builder.toString();
            r_2 database = ((AutomationTriggerDao) this.dao).database;
            // The SQL changes with the set size, so the statement is built per call and never
            // returned to a shared adapter.
            i statement = database.d(sql);
            statement.v(1, (String) this.key);
            Iterator iterator = triggerIds.iterator();

            // Index 1 holds the schedule id, so trigger ids start at 2. For example, three ids
            // bind to indexes 2, 3 and 4.
            for (int index = 2; iterator.hasNext(); ++index) {
               String triggerId = (String) iterator.next();
               statement.v(index, triggerId);
            }

            database.c();

            try {
               statement.c();
               database.p();
            } finally {
               database.k();
            }

            return C_2.a;
         }
         case 2: {
            SessionQueries queries = (SessionQueries) this.dao;
            v_2 sharedStatement = queries.deleteStatement;
            r_2 database = queries.database;
            i statement = sharedStatement.a();
            statement.v(1, (String) this.key);
            statement.v(2, (String) this.value);

            try {
               database.c();

               try {
                  statement.c();
                  database.p();
               } finally {
                  database.k();
               }
            } finally {
               sharedStatement.d(statement);
            }

            return C_2.a;
         }
         default: {
            StringBuilder builder = CoroutineException.startQuery("UPDATE assignments SET lastViewed = ? WHERE id IN (");
            List ids = (List) this.key;
            SqlPlaceholders.appendPlaceholders(ids.size(), builder);
            builder.append(")");
            String sql = builder.toString();
            ActivityDao activityDao = (ActivityDao) this.dao;
            i statement = activityDao.database.d(sql);
            String lastViewed = ActivityDao.getConverter(activityDao).toDatabaseValue((CourseSource) this.value);
            // The converter may return null, which binds SQL NULL.
            if (lastViewed == null) {
               statement.H(1);
            } else {
               statement.v(1, lastViewed);
            }

            Iterator iterator = ids.iterator();
            // Index 1 holds lastViewed, so ids bind from index 2 in list order.
            int index = 2;

            while (iterator.hasNext()) {
               String id = (String) iterator.next();
               statement.v(index, id);
               ++index;
            }

            r_2 database = activityDao.database;
            database.c();

            try {
               statement.c();
               database.p();
            } finally {
               database.k();
            }

            return C_2.a;
         }
      }
   }
}
