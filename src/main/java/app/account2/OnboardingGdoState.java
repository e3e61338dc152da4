/*
 * Immutable view state of two flags, with value-based equals, a matching hashCode and a toString
 * that lists both fields.
 */
package app.account2;

import app.mvi.ViewState;

public final class OnboardingGdoState implements ViewState {
   public final boolean keycloakEnabled;
   public final boolean loading;

   public OnboardingGdoState(boolean keycloakEnabled, boolean loading) {
      this.keycloakEnabled = keycloakEnabled;
      this.loading = loading;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnboardingGdoState)) {
         // This branch is also reached for null, since instanceof is false for null.
         return false;
      } else {
         OnboardingGdoState state = (OnboardingGdoState)other;
         if(this.keycloakEnabled != state.keycloakEnabled) {
            return false;
         } else {
            return this.loading == state.loading;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the Boolean.hashCode values 1231 for true and 1237 for false. For example,
      // keycloakEnabled true and loading false give 1231*31+1237 = 39398, so equal states always
      // hash alike.
      return Boolean.hashCode(this.keycloakEnabled) * 31 + Boolean.hashCode(this.loading);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OnboardingGdoState(keycloakEnabled=");
      builder.append(this.keycloakEnabled);
      builder.append(", loading=");
      builder.append(this.loading);
      builder.append(")");
      return builder.toString();
   }
}
