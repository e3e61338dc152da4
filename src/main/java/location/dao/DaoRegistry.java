/*
 * Groups the database with the members the club tasks read. BatchWriteTask uses clubUpdater and
 * clubWriter, ClubWriteTask uses clubWriter and betClubInserter, and DistanceAverageWriteTask uses
 * clubQuery. Every task also takes the database, either for its transaction or, in ClubQueryTask,
 * for its query.
 */
package location.dao;

import adapter.EntityDeleteAdapter;
import app.event.store.EntityInsertAdapter;
import app.event.store.MultiTableDeleteStatement;

import com.dralatia.library.persistence.AppDatabase_Impl;

public final class DaoRegistry {
   public final AppDatabase_Impl database;
   public final EntityDeleteAdapter clubWriter;
   public final EntityInsertAdapter betClubInserter;
   public final EntityInsertAdapter clubUpdater;
   public final MultiTableDeleteStatement clubQuery;

   public DaoRegistry(AppDatabase_Impl database) {
      this.database = database;
      this.clubWriter = new EntityDeleteAdapter(database, 5);
      this.betClubInserter = new EntityInsertAdapter(database, 4);
      new EntityInsertAdapter(database, 5);
      this.clubUpdater = new EntityInsertAdapter(database, 6);
      new MultiTableDeleteStatement(database, 21);
      this.clubQuery = new MultiTableDeleteStatement(database, 22);
   }
}
