/*
 * Empty interface that declares no methods, so it serves only as a type tag.
 */
package app.clubs.ui;

public interface ClubCallback {
}
