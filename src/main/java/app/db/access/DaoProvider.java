/*
 * Holds one Room database and builds the objects that read and write through it. The constructor
 * creates the insert adapter and the shared delete statement straight away. The two type
 * converters are fetched from the database lazily, on first request, and cached in fields.
 * toGameMode turns a stored string into its GameMode constant by exact, case-sensitive match.
 */
package app.db.access;

import app.event.store.MultiTableDeleteStatement;
import app.event.store.MultiTableInsertAdapter;

import app.range.SponsorsConverter;
import app.range.LeaderboardCategoriesConverter;

import com.dralatia.library.enums.GameMode;
import com.dralatia.library.persistence.AppDatabase_Impl;

public final class DaoProvider {
   public final AppDatabase_Impl database;
   public final MultiTableInsertAdapter insertionAdapter;
   public final MultiTableDeleteStatement updateAdapter;
   public SponsorsConverter firstDao;
   public LeaderboardCategoriesConverter secondDao;

   public DaoProvider(AppDatabase_Impl database) {
      this.database = database;
      this.insertionAdapter = new MultiTableInsertAdapter(this, database, 1);
      // updateAdapter is the shared statement that DatabaseWriteCallable variant 0 acquires, binds
      // and releases.
      this.updateAdapter = new MultiTableDeleteStatement(database, 3);
   }

   public static SponsorsConverter getFirstDao(DaoProvider provider) {
      SponsorsConverter dao;
      synchronized (provider) {
         // The check and the assignment happen under the same lock, so two threads calling at once
         // cannot both see null and both store a converter. If getTypeConverter returned null, the
         // field would stay null and the next call would ask again.
         if (provider.firstDao == null) {
            provider.firstDao = provider.database.getTypeConverter(SponsorsConverter.class);
         }
         dao = provider.firstDao;
      }
      return dao;
   }

   public static LeaderboardCategoriesConverter getSecondDao(DaoProvider provider) {
      LeaderboardCategoriesConverter dao;
      synchronized (provider) {
         if (provider.secondDao == null) {
            provider.secondDao = provider.database.getTypeConverter(LeaderboardCategoriesConverter.class);
         }
         dao = provider.secondDao;
      }
      return dao;
   }

   /**
    * The provider argument is never read. A null value throws NullPointerException from the string
    * switch. Any other unlisted string, including a lowercase form, throws
    * IllegalArgumentException naming the value.
    */
   public static final GameMode toGameMode(DaoProvider provider, String value) {
      switch (value) {
      case "MY_PRACTICE":
         return GameMode.MY_PRACTICE;
      case "ASSESSMENT":
         return GameMode.ASSESSMENT;
      case "ANGRY_BIRDS":
         return GameMode.ANGRY_BIRDS;
      case "POINTS_GAME":
         return GameMode.POINTS_GAME;
      case "CLOSEST_TO_PIN":
         return GameMode.CLOSEST_TO_PIN;
      case "SWING_CAPTURE":
         return GameMode.SWING_CAPTURE;
      case "APPROACH_CHALLENGE":
         return GameMode.APPROACH_CHALLENGE;
      case "GO_FISH":
         return GameMode.GO_FISH;
      case "LONG_DRIVE":
         return GameMode.LONG_DRIVE;
      case "CAPTURE_THE_FLAG":
         return GameMode.CAPTURE_THE_FLAG;
      case "PRECISION_SERIES":
         return GameMode.PRECISION_SERIES;
      case "PRECISION":
         return GameMode.PRECISION;
      case "PGA_SHOW_GAME":
         return GameMode.PGA_SHOW_GAME;
      case "VIRTUAL_GOLF":
         return GameMode.VIRTUAL_GOLF;
      case "WARM_UP":
         return GameMode.WARM_UP;
      case "DRIVING_CHALLENGE":
         return GameMode.DRIVING_CHALLENGE;
      default:
         throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
      }
   }
}
