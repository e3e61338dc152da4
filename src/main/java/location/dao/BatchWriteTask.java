package location.dao;

import rg.C_2;
import app.event.store.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Writes a list of items: kind 0 runs each item through clubUpdater on one shared statement, and
 * any other kind hands the whole list to clubWriter.
 */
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
            W2.r_2 db = this.daos.database;
            // k() sits in a finally block so it runs even when a write throws, while p() is
            // reached only after every item has succeeded.
            db.c();

            try {
               EntityInsertAdapter inserter = this.daos.clubUpdater;
               ArrayList items = this.items;
               c3.i stmt = inserter.a();

               // An empty list skips the loop, but p() is still reached.
               try {
                  for (Object item : items) {
                     inserter.e(stmt, item);
                     stmt.c();
                  }
               } finally {
                  // The statement is handed back even when an item throws midway; p() is then
                  // skipped for the whole batch.
                  inserter.d(stmt);
               }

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
               this.daos.clubWriter.g(this.items);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
      }
   }
}
