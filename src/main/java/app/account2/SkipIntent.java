/*
 * Single shared instance of a Gdo intent that has no fields.
 */
package app.account2;

public final class SkipIntent implements GdoIntent {
   public static final SkipIntent INSTANCE = new SkipIntent();
}
