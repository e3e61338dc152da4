/*
 * Empty interface the GDO unlink screen's component is cast to.
 */
package app.clubs.ui;

public interface UnlinkGdoCallback {
}
