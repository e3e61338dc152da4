/*
 * Single shared GdoIntent instance with no fields, compared by identity.
 */
package app.account2;

public final class SingleEvent implements GdoIntent {
    public static final SingleEvent INSTANCE = new SingleEvent();
}
