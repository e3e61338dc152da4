package location.dao;

import Eh.v_2;

import rg.C_2;

import java.util.concurrent.Callable;

/**
 * Runs one clearing statement chosen by kind. Kinds 0 through 5 map to assessmentConfigDeleter up
 * to sixthTableClearer, and any other value, negatives included, uses seventhTableClearer.
 */
public final class DeleteAllTask implements Callable {
   public final int kind;
   public final CourseDao daos;

   public DeleteAllTask(CourseDao daos, int kind) {
      this.kind = kind;
      this.daos = daos;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            v_2 _stmt = this.daos.assessmentConfigDeleter;
            W2.r_2 db = this.daos.database;
            // The statement is taken from a() before the outer try, so if a() throws, d() is never
            // called for it.
            c3.i _sql = _stmt.a();

            try {
               // k() sits in the inner finally so it runs even if c() on the statement throws,
               // while p() is reached only when that call returns normally.
               db.c();

               try {
                  _sql.c();
                  db.p();
               } finally {
                  db.k();
               }
            } finally {
               // The outer finally hands the statement back in every path, after k() has already
               // run.
               _stmt.d(_sql);
            }

            return C_2.a;
         }
         case 1: {
            v_2 _stmt = this.daos.secondTableClearer;
            W2.r_2 db = this.daos.database;
            c3.i _sql = _stmt.a();

            try {
               db.c();

               try {
                  _sql.c();
                  db.p();
               } finally {
                  db.k();
               }
            } finally {
               _stmt.d(_sql);
            }

            return C_2.a;
         }
         case 2: {
            v_2 _stmt = this.daos.thirdTableClearer;
            W2.r_2 db = this.daos.database;
            c3.i _sql = _stmt.a();

            try {
               db.c();

               try {
                  _sql.c();
                  db.p();
               } finally {
                  db.k();
               }
            } finally {
               _stmt.d(_sql);
            }

            return C_2.a;
         }
         case 3: {
            v_2 _stmt = this.daos.fourthTableClearer;
            W2.r_2 db = this.daos.database;
            c3.i _sql = _stmt.a();

            try {
               db.c();

               try {
                  _sql.c();
                  db.p();
               } finally {
                  db.k();
               }
            } finally {
               _stmt.d(_sql);
            }

            return C_2.a;
         }
         case 4: {
            v_2 _stmt = this.daos.fifthTableClearer;
            W2.r_2 db = this.daos.database;
            c3.i _sql = _stmt.a();

            try {
               db.c();

               try {
                  _sql.c();
                  db.p();
               } finally {
                  db.k();
               }
            } finally {
               _stmt.d(_sql);
            }

            return C_2.a;
         }
         case 5: {
            v_2 _stmt = this.daos.sixthTableClearer;
            W2.r_2 db = this.daos.database;
            c3.i _sql = _stmt.a();

            try {
               db.c();

               try {
                  _sql.c();
                  db.p();
               } finally {
                  db.k();
               }
            } finally {
               _stmt.d(_sql);
            }

            return C_2.a;
         }
         default: {
            v_2 _stmt = this.daos.seventhTableClearer;
            W2.r_2 db = this.daos.database;
            c3.i _sql = _stmt.a();

            try {
               db.c();

               try {
                  _sql.c();
                  db.p();
               } finally {
                  db.k();
               }
            } finally {
               _stmt.d(_sql);
            }

            return C_2.a;
         }
      }
   }
}
