/*
 * Single shared instance of an account intent that has no fields.
 */
package app.account2;

public final class ClearIntent implements AccountIntent {
   public static final ClearIntent INSTANCE = new ClearIntent();

}
