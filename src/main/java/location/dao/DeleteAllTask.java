/*
 * Runs one statement taken from CourseDao inside its own transaction and returns Kotlin's Unit so
 * the task fits a Callable. Every branch repeats the same order of acquire, transaction and
 * release; only the CourseDao getter differs. Nothing is bound to the statement before it
 * executes, so no per-call values reach it.
 */
package location.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs one clearing statement chosen by kind. Kinds 0 through 5 map to virtualCourseStatement up
 * to virtualTeeStatement, in CourseDao's order, and any other value, negatives included, uses
 * gameRoundStatement.
 */
public final class DeleteAllTask implements Callable {
   /**
    * Fixed at construction, so one task runs the same statement each time call is invoked.
    */
   public final int kind;
   /**
    * Supplies both the statements and the database whose transaction wraps them.
    */
   public final CourseDao daos;

   public DeleteAllTask(CourseDao daos, int kind) {
      this.kind = kind;
      this.daos = daos;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            // The getter is read on every call, so the task uses whatever statement it returns at
            // that moment.
            SharedSQLiteStatement _stmt = this.daos.getVirtualCourseStatement();
            RoomDatabase db = this.daos.getDatabase();
            // The statement is taken from acquire() before the outer try, so if acquire() throws,
            // release() is never called for it.
            SupportSQLiteStatement _sql = _stmt.acquire();

            try {
               // endTransaction() sits in the inner finally so it runs even if the statement throws,
               // while setTransactionSuccessful() is reached only when that call returns normally.
               db.beginTransaction();

               try {
                  // The affected-row count returned here is discarded. Zero matching rows still
                  // counts as success and commits.
                  _sql.executeUpdateDelete();
                  db.setTransactionSuccessful();
               } finally {
                  db.endTransaction();
               }
            } finally {
               // The outer finally hands the statement back in every path, after endTransaction()
               // has already run.
               _stmt.release(_sql);
            }

            // Unit.INSTANCE is the no-result value; the row count is not passed back to the
            // caller.
            return Unit.INSTANCE;
         }
         // Kind 1 uses getAssessmentConfigStatement, with the same steps and order as kind 0.
         case 1: {
            SharedSQLiteStatement _stmt = this.daos.getAssessmentConfigStatement();
            RoomDatabase db = this.daos.getDatabase();
            SupportSQLiteStatement _sql = _stmt.acquire();

            try {
               db.beginTransaction();

               try {
                  _sql.executeUpdateDelete();
                  db.setTransactionSuccessful();
               } finally {
                  db.endTransaction();
               }
            } finally {
               _stmt.release(_sql);
            }

            return Unit.INSTANCE;
         }
         // Kind 2 uses getClosestToPinConfigStatement, with the same steps and order as kind 0.
         case 2: {
            SharedSQLiteStatement _stmt = this.daos.getClosestToPinConfigStatement();
            RoomDatabase db = this.daos.getDatabase();
            SupportSQLiteStatement _sql = _stmt.acquire();

            try {
               db.beginTransaction();

               try {
                  _sql.executeUpdateDelete();
                  db.setTransactionSuccessful();
               } finally {
                  db.endTransaction();
               }
            } finally {
               _stmt.release(_sql);
            }

            return Unit.INSTANCE;
         }
         // Kind 3 uses getDrivingChallengeConfigStatement, with the same steps and order as kind
         // 0.
         case 3: {
            SharedSQLiteStatement _stmt = this.daos.getDrivingChallengeConfigStatement();
            RoomDatabase db = this.daos.getDatabase();
            SupportSQLiteStatement _sql = _stmt.acquire();

            try {
               db.beginTransaction();

               try {
                  _sql.executeUpdateDelete();
                  db.setTransactionSuccessful();
               } finally {
                  db.endTransaction();
               }
            } finally {
               _stmt.release(_sql);
            }

            return Unit.INSTANCE;
         }
         // Kind 4 uses getDrivingChallengeCourseStatement, with the same steps and order as kind
         // 0.
         case 4: {
            SharedSQLiteStatement _stmt = this.daos.getDrivingChallengeCourseStatement();
            RoomDatabase db = this.daos.getDatabase();
            SupportSQLiteStatement _sql = _stmt.acquire();

            try {
               db.beginTransaction();

               try {
                  _sql.executeUpdateDelete();
                  db.setTransactionSuccessful();
               } finally {
                  db.endTransaction();
               }
            } finally {
               _stmt.release(_sql);
            }

            return Unit.INSTANCE;
         }
         // Kind 5 uses getVirtualTeeStatement, with the same steps and order as kind 0.
         case 5: {
            SharedSQLiteStatement _stmt = this.daos.getVirtualTeeStatement();
            RoomDatabase db = this.daos.getDatabase();
            SupportSQLiteStatement _sql = _stmt.acquire();

            try {
               db.beginTransaction();

               try {
                  _sql.executeUpdateDelete();
                  db.setTransactionSuccessful();
               } finally {
                  db.endTransaction();
               }
            } finally {
               _stmt.release(_sql);
            }

            return Unit.INSTANCE;
         }
         // A kind of 6 or -1 matches no case label and falls through to this branch.
         default: {
            SharedSQLiteStatement _stmt = this.daos.getGameRoundStatement();
            RoomDatabase db = this.daos.getDatabase();
            SupportSQLiteStatement _sql = _stmt.acquire();

            try {
               db.beginTransaction();

               try {
                  _sql.executeUpdateDelete();
                  db.setTransactionSuccessful();
               } finally {
                  db.endTransaction();
               }
            } finally {
               // As in every branch, the release follows endTransaction, which frees the statement
               // for the next acquire.
               _stmt.release(_sql);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
