/*
 * Holds one database and six statement objects, each built in the constructor from that database
 * and its own number from 11 to 16. The class runs no queries itself.
 */
package location.dao;

import app.event.store.MultiTableDeleteStatement;

import com.dralatia.library.persistence.AppDatabase_Impl;

public final class ClubQueries {
   public final AppDatabase_Impl database;
   /**
    * These fields are final and set once in the constructor, so a ClubQueries always holds the
    * statements built for the database it was created with.
    */
   public final MultiTableDeleteStatement clubQuery;
   public final MultiTableDeleteStatement clubListQuery;
   public final MultiTableDeleteStatement clubCountQuery;
   public final MultiTableDeleteStatement clubLookupQuery;
   public final MultiTableDeleteStatement clubDeleteQuery;
   public final MultiTableDeleteStatement clubInsertQuery;

   public ClubQueries(AppDatabase_Impl database) {
      this.database = database;
      this.clubQuery = new MultiTableDeleteStatement(database, 11);
      this.clubListQuery = new MultiTableDeleteStatement(database, 12);
      this.clubCountQuery = new MultiTableDeleteStatement(database, 13);
      this.clubLookupQuery = new MultiTableDeleteStatement(database, 14);
      this.clubDeleteQuery = new MultiTableDeleteStatement(database, 15);
      this.clubInsertQuery = new MultiTableDeleteStatement(database, 16);
      new MultiTableDeleteStatement(database, 17);
   }
}
