/*
 * Failure result holding a Throwable. The provider is always SsoProviderType.GDO, so it enters
 * hashCode and toString but not equals; two errors match when their Throwables are equal.
 */
package app.account3;

import app.type.SsoProviderType;

public final class LinkGdoError implements LinkGdoResult {

    public final Throwable error;

    public LinkGdoError(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LinkGdoError)) return false;
        LinkGdoError linkGdoError = (LinkGdoError) obj;
        return this.error.equals(linkGdoError.error);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier pattern, so the result depends only on the error.
        return (SsoProviderType.GDO.hashCode() * 31) + this.error.hashCode();
    }

    @Override
    public String toString() {
        return "LinkGdoError(ssoProvider=" + SsoProviderType.GDO + ", error=" + this.error + ')';
    }
}
