/*
 * A stateless analytics event named "Open Qr Code Scanner"; callers can reuse INSTANCE instead of
 * creating new ones.
 */
package app.analytics;

import app.tracking.SimpleEvent;

public final class OpenQrCodeScannerEvent extends SimpleEvent {
    public static final OpenQrCodeScannerEvent INSTANCE = new OpenQrCodeScannerEvent();

    @Override
    public String getName() {
        return "Open Qr Code Scanner";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any two instances are equal, since none carries state, and this matches the constant
        // hashCode.
        return other instanceof OpenQrCodeScannerEvent;
    }

    @Override
    public int hashCode() {
        return 387568923;
    }

    @Override
    public String toString() {
        return "OpenQrCodeScannerEvent";
    }
}
