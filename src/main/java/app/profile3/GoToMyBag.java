/*
 * Stateless navigation action used through its shared INSTANCE. Every GoToMyBag equals any other
 * GoToMyBag, has one fixed hash, and prints as GoToMyBag.
 */
package app.profile3;

public final class GoToMyBag implements ProfileNavigationAction {

   public static final GoToMyBag INSTANCE = new GoToMyBag();


   @Override
   public final boolean equals(Object o) {
      return this == o?true:o instanceof GoToMyBag;
   }

   @Override
   public final int hashCode() {
      return -1740374829;
   }

   @Override
   public final String toString() {
      return "GoToMyBag";
   }
}
