/*
 * Empty interface the QR scanning screen's component is cast to.
 */
package app.clubs.ui;

public interface ScanQRCodeCallback {
}
