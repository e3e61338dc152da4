/*
 * Single shared instance of a Gdo intent that has no fields.
 */
package app.account2;

public final class KeycloakLoginIntent implements GdoIntent {
   public static final KeycloakLoginIntent INSTANCE = new KeycloakLoginIntent();
}
