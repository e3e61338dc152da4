/*
 * Keeps the shared wrappers that ClubComposables branch 3 and its default branch pass on. Each
 * wraps a ClubComposables constant, except footerLambda, which wraps MenuState.INSTANCE.
 */
package app.club.compose;

import I0.d_2;

public abstract class ClubLambdaHolder {
   public static final d_2 headerLambda = new d_2(2029360180, ClubComposables.ADD_CLUB_BUTTON, false);
   public static final d_2 bodyLambda;
   public static final d_2 buttonLambda;
   public static final d_2 footerLambda;
   public static final d_2 emptyLambda;

   static {
      bodyLambda = new d_2(1059469682, ClubComposables.CLUB_CARD, false);
      buttonLambda = new d_2(-886467719, ClubComposables.CLUB_HEADER, false);
      // This is the one wrapper here not built from a ClubComposables constant.
      footerLambda = new d_2(1721128590, MenuState.INSTANCE, false);
      emptyLambda = new d_2(-1575155267, ClubComposables.CLUB_FOOTER, false);
   }
}
