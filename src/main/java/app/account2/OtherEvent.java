/*
 * Single shared GdoIntent instance with no fields, compared by identity.
 */
package app.account2;

public final class OtherEvent implements GdoIntent {
    public static final OtherEvent INSTANCE = new OtherEvent();
}
