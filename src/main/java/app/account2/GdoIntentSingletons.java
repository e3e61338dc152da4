/*
 * Three Keycloak intents with no fields, CANCEL, RETRY and SUBMIT, told apart only by reference
 * because equals is not overridden.
 */
package app.account2;

public final class GdoIntentSingletons implements KeycloakIntent {
   public static final GdoIntentSingletons CANCEL = new GdoIntentSingletons();
   public static final GdoIntentSingletons RETRY = new GdoIntentSingletons();
   public static final GdoIntentSingletons SUBMIT = new GdoIntentSingletons();

}
