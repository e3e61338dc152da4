/*
 * Writes a single Club inside one transaction and returns Kotlin's Unit. Kind chooses which
 * DaoRegistry member receives the club.
 */
package location.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import com.dralatia.library.view.model.Club;

import java.util.concurrent.Callable;

public final class ClubWriteTask implements Callable {
   public final int kind;
   public final DaoRegistry daos;
   public final Club club;

   public ClubWriteTask(DaoRegistry daos, Club club, int kind) {
      this.kind = kind;
      this.daos = daos;
      this.club = club;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            RoomDatabase db = this.daos.database;
            db.beginTransaction();

            try {
               // Kind 0 passes the club to clubWriter. If that call throws, the transaction ends
               // without being marked successful, so nothing is kept.
               this.daos.clubWriter.insert(this.club);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
         // Any other kind, negatives included, passes the club to betClubInserter.handle instead.
         default: {
            RoomDatabase db = this.daos.database;
            db.beginTransaction();

            try {
               this.daos.betClubInserter.handle(this.club);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
