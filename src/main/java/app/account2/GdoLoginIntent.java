/*
 * Single shared instance of a Gdo intent that has no fields.
 */
package app.account2;

public final class GdoLoginIntent implements GdoIntent {
   public static final GdoLoginIntent INSTANCE = new GdoLoginIntent();
}
