/*
 * Holds the database together with one EntityDeleteAdapter and two statements built from it, each
 * given its own number. The class runs nothing itself.
 */
package location.dao;

import adapter.EntityDeleteAdapter;
import app.event.store.MultiTableDeleteStatement;

import com.dralatia.library.persistence.AppDatabase_Impl;

public final class SessionQueries {
   public final AppDatabase_Impl database;
   public final EntityDeleteAdapter deleteAllAdapter;
   /**
    * Like the adapter above, these fields are final and assigned once in the constructor from the
    * same database.
    */
   public final MultiTableDeleteStatement clearNeedSyncPreSessionsQuery;
   public final MultiTableDeleteStatement deleteUnownedSessionsQuery;

   public SessionQueries(AppDatabase_Impl database) {
      this.database = database;
      this.deleteAllAdapter = new EntityDeleteAdapter(database, 4);
      new MultiTableDeleteStatement(database, 18);
      this.clearNeedSyncPreSessionsQuery = new MultiTableDeleteStatement(database, 19);
      this.deleteUnownedSessionsQuery = new MultiTableDeleteStatement(database, 20);
   }
}
