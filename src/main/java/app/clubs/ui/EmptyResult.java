/*
 * Result variant with no data, shared as one INSTANCE.
 */
package app.clubs.ui;

public final class EmptyResult extends Result {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
