package app.analytics;

import app.util.UtilsKt;

import models.NamedProperties;

import rg.l;

import sg.C_2;

import java.util.Map;

public final class ScanTraQrCodeEvent implements NamedProperties {
    public final boolean isDeeplink;
    public final Map parameters;

    public ScanTraQrCodeEvent(boolean isDeeplink) {
        this.isDeeplink = isDeeplink;
        // The Deeplink property stores the flag itself as a Boolean, not as a text label.
        this.parameters = C_2.d(
            new l("Deeplink", Boolean.valueOf(isDeeplink))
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
    
    /**
     * Equality and hash use only isDeeplink, because parameters is derived from it.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanTraQrCodeEvent)) {
            return false;
        }
        ScanTraQrCodeEvent that = (ScanTraQrCodeEvent) other;
        return isDeeplink == that.isDeeplink;
    }

    public int hashCode() {
        return Boolean.hashCode(isDeeplink);
    }

    public String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("ScanTraQrCodeEvent(isDeeplink="), isDeeplink, ")");
    }
}
