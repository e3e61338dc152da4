/*
 * A stateless analytics event named "Open Quick Qr Scanner", exposed as the shared INSTANCE.
 */
package app.analytics;

import app.tracking.SimpleEvent;

public final class OpenQuickQrScannerEvent extends SimpleEvent {
    public static final OpenQuickQrScannerEvent INSTANCE = new OpenQuickQrScannerEvent();

    @Override
    public String getName() {
        return "Open Quick Qr Scanner";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // All instances compare equal because the class holds no state, so the fixed hashCode
        // stays consistent with equals.
        return other instanceof OpenQuickQrScannerEvent;
    }

    @Override
    public int hashCode() {
        return -1173487015;
    }

    @Override
    public String toString() {
        return "OpenQuickQrScannerEvent";
    }
}
