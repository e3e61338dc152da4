/*
 * Inserts one list of rows through a single CourseDao adapter inside one transaction and returns
 * Kotlin's Unit. The list is stored as a unit, or not at all if the adapter throws. This class
 * passes the list on unchanged, without copying or checking it.
 */
package location.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Passes the whole list to one adapter chosen by kind: 0 virtual courses, 1 tees, 2 approach-shot
 * courses, 3 driving challenges, 4 assessments, and any other value, negatives included, the
 * closest-to-pin courses.
 */
public final class ListWriteTask implements Callable {
   /**
    * Any value outside 0 to 4 is accepted and reaches the default branch instead of failing.
    */
   public final int kind;
   public final CourseDao dao;
   /**
    * The same list object is passed to the adapter each time call runs.
    */
   public final List list;

   public ListWriteTask(CourseDao dao, List list, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.list = list;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0: {
            RoomDatabase db = this.dao.getDatabase();
            // endTransaction() is in finally so it runs even when the adapter throws, while
            // setTransactionSuccessful() is reached only after the adapter call returns normally.
            db.beginTransaction();

            try {
               this.dao.getVirtualCourseAdapter().insert(this.list);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
         // Kind 1 uses getVirtualTeeAdapter, with the same transaction shape as kind 0.
         case 1: {
            RoomDatabase db = this.dao.getDatabase();
            db.beginTransaction();

            try {
               this.dao.getVirtualTeeAdapter().insert(this.list);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
         // Kind 2 uses getGameRoundAdapter, with the same transaction shape as kind 0.
         case 2: {
            RoomDatabase db = this.dao.getDatabase();
            db.beginTransaction();

            try {
               this.dao.getGameRoundAdapter().insert(this.list);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
         // Kind 3 uses getDrivingChallengeConfigAdapter, with the same transaction shape as kind
         // 0.
         case 3: {
            RoomDatabase db = this.dao.getDatabase();
            db.beginTransaction();

            try {
               this.dao.getDrivingChallengeConfigAdapter().insert(this.list);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
         // Kind 4 uses getAssessmentConfigAdapter, with the same transaction shape as kind 0.
         case 4: {
            RoomDatabase db = this.dao.getDatabase();
            db.beginTransaction();

            try {
               this.dao.getAssessmentConfigAdapter().insert(this.list);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
         // A kind of 5 or -3 lands here and uses getClosestToPinConfigAdapter.
         default: {
            RoomDatabase db = this.dao.getDatabase();
            db.beginTransaction();

            try {
               this.dao.getClosestToPinConfigAdapter().insert(this.list);
               db.setTransactionSuccessful();
            } finally {
               db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
