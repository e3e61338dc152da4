package location.dao;

import Eh.v_2;

import rg.C_2;

import java.util.concurrent.Callable;

public final class DistanceAverageWriteTask implements Callable {
   public final DaoRegistry daos;
   public final double flatCarryAverage;
   public final double totalAverage;
   public final String name;

   public DistanceAverageWriteTask(DaoRegistry daos, double flatCarryAverage, double totalAverage, String name) {
      this.daos = daos;
      this.flatCarryAverage = flatCarryAverage;
      this.totalAverage = totalAverage;
      this.name = name;
   }

   @Override
   public final Object call() {
      // Values are passed as flat carry, then total, then name, at positions 1, 2 and 3.
      // Reordering these arguments changes where each value lands.
      v_2 _stmt = this.daos.clubQuery;
      W2.r_2 db = this.daos.database;
      c3.i _sql = _stmt.a();
      _sql.C(this.flatCarryAverage, 1);
      _sql.C(this.totalAverage, 2);
      _sql.v(3, this.name);

      try {
         db.c();

         try {
            _sql.c();
            db.p();
         } finally {
            db.k();
         }
      } finally {
         // The statement taken from a() is handed back in every path, including when c() or p()
         // throws.
         _stmt.d(_sql);
      }

      return C_2.a;
   }
}
