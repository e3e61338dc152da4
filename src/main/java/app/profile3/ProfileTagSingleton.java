/*
 * Provides two distinct RecapState tokens, first and second, each equal only to itself.
 */
package app.profile3;

public final class ProfileTagSingleton implements RecapState {
   public static final ProfileTagSingleton first;
   public static final ProfileTagSingleton second;


   static {
      first = new ProfileTagSingleton();
      second = new ProfileTagSingleton();
   }
}
