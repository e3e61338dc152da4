package location.dao;

import rg.C_2;

import com.dralatia.library.view.model.Club;

import java.util.concurrent.Callable;

/**
 * Writes one club. Kind 0 goes through clubWriter.h, and any other kind goes through
 * betClubInserter.f.
 */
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
            W2.r_2 db = this.daos.database;
            // k() sits in finally so it runs even if the write throws, while p() is reached only
            // when the write returns normally.
            db.c();

            try {
               this.daos.clubWriter.h(this.club);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
         default: {
            W2.r_2 db = this.daos.database;
            db.c();

            try {
               this.daos.betClubInserter.f(this.club);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
      }
   }
}
