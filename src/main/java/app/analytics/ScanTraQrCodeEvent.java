/*
 * Represents the "Scan Tra Qr Code" analytics event, which carries one property, "Deeplink". Its
 * value is set once in the constructor from isDeeplink, and getProperties returns it unchanged.
 */
package app.analytics;



import models.NamedProperties;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

public final class ScanTraQrCodeEvent implements NamedProperties {
    public final boolean isDeeplink;
    public final Map parameters;

    public ScanTraQrCodeEvent(boolean isDeeplink) {
        this.isDeeplink = isDeeplink;
        // The flag is boxed with Boolean.valueOf, so the map holds Boolean.TRUE or Boolean.FALSE
        // under the key "Deeplink".
        this.parameters = MapsKt.mapOf(
            new Pair("Deeplink", Boolean.valueOf(isDeeplink))
        );
    }

    @Override
    public String getName() {
        return "Scan Tra Qr Code";
    }

    @Override
    public Map getProperties() {
        return this.parameters;
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanTraQrCodeEvent)) {
            return false;
        }
        ScanTraQrCodeEvent that = (ScanTraQrCodeEvent) other;
        // Only isDeeplink is compared, because parameters follows from it.
        return isDeeplink == that.isDeeplink;
    }

    public int hashCode() {
        return Boolean.hashCode(isDeeplink);
    }

    public String toString() {
        return new StringBuilder("ScanTraQrCodeEvent(isDeeplink=").append(isDeeplink).append(")").toString();
    }
}
