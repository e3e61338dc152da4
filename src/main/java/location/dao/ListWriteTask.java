package location.dao;

import rg.C_2;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Passes the whole list to one adapter chosen by kind: 0 through 4 pick the first five, and any
 * other value, negatives included, picks sixthListAdapter.
 */
public final class ListWriteTask implements Callable {
   public final int kind;
   public final CourseDao dao;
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
            W2.r_2 db = this.dao.database;
            // k() is in finally so it runs even when the adapter throws, while p() is reached only
            // after the adapter call returns normally.
            db.c();

            try {
               this.dao.gameRoundAdapter.g(this.list);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
         case 1: {
            W2.r_2 db = this.dao.database;
            db.c();

            try {
               this.dao.secondListAdapter.g(this.list);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
         case 2: {
            W2.r_2 db = this.dao.database;
            db.c();

            try {
               this.dao.thirdListAdapter.g(this.list);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
         case 3: {
            W2.r_2 db = this.dao.database;
            db.c();

            try {
               this.dao.fourthListAdapter.g(this.list);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
         case 4: {
            W2.r_2 db = this.dao.database;
            db.c();

            try {
               this.dao.fifthListAdapter.g(this.list);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
         default: {
            W2.r_2 db = this.dao.database;
            db.c();

            try {
               this.dao.sixthListAdapter.g(this.list);
               db.p();
            } finally {
               db.k();
            }

            return C_2.a;
         }
      }
   }
}
