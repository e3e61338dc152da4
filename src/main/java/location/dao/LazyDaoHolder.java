/*
 * Pairs a database with a MultiTableInsertAdapter that receives this holder. A static accessor
 * locks the holder to serve a single cached InsightTypeHolder.
 */
package location.dao;

import app.insight.InsightTypeHolder;
import app.event.store.MultiTableInsertAdapter;

import com.dralatia.library.persistence.AppDatabase_Impl;

public final class LazyDaoHolder {
   public final AppDatabase_Impl database;
   public final MultiTableInsertAdapter daoProvider;
   /**
    * Null until getDao fills it; getDao reads and writes it only while holding the holder's lock.
    */
   public InsightTypeHolder dao;

   public LazyDaoHolder(AppDatabase_Impl database) {
      this.database = database;
      this.daoProvider = new MultiTableInsertAdapter(this, database, 4);
   }

   // Looks the instance up from the database on first use and caches it.
   public static InsightTypeHolder getDao(LazyDaoHolder holder) {
      InsightTypeHolder result;
      synchronized (holder) {
         // If getTypeConverter returns null, the field stays null and the next call looks it up
         // again.
         if (holder.dao == null) {
            holder.dao = holder.database.getTypeConverter(InsightTypeHolder.class);
         }

         result = holder.dao;
      }

      return result;
   }
}
