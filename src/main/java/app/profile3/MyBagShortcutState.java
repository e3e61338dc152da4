/*
 * Value holding one club count. Equality, hash and text use only that count.
 */
package app.profile3;

public final class MyBagShortcutState {

   public final int clubCount;


   public MyBagShortcutState(int clubCount) {
      this.clubCount = clubCount;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof MyBagShortcutState)) {
         return false;
      } else {
         MyBagShortcutState other = (MyBagShortcutState)o;
         return this.clubCount == other.clubCount;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the count itself, so 7 clubs hash to 7.
      return Integer.hashCode(this.clubCount);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MyBagShortcutState(clubCount=");
      return builder.append(this.clubCount).append(")").toString();
   }
}
