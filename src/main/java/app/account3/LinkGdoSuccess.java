/*
 * Fieldless success result tied to SsoProviderType.GDO. All instances are equal and hash to the
 * provider's hash code, so it carries no data beyond its type.
 */
package app.account3;

import app.type.SsoProviderType;

public final class LinkGdoSuccess implements LinkGdoResult {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LinkGdoSuccess)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return SsoProviderType.GDO.hashCode();
    }

    @Override
    public String toString() {
        return "LinkGdoSuccess(ssoProvider=" + SsoProviderType.GDO + ')';
    }
}
