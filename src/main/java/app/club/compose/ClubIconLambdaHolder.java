/*
 * Holds one shared wrapper around ADD_CLUB_ICON, the kind 0 branch of ClubComposables.
 */
package app.club.compose;

import I0.d_2;

public abstract class ClubIconLambdaHolder {
   public static final d_2 iconLambda = new d_2(-113246718, ClubComposables.ADD_CLUB_ICON, false);
}
