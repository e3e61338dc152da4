package app.account3;

import app.sso.SsoProvider;
import app.sso.SsoProviderCompanion;

/**
 * The provider is always GDO, so equality and hash depend only on error. The error must be
 * non-null because equals and hashCode dereference it.
 */
public final class LinkGdoError implements LinkGdoResult {

    public final Throwable error;

    public LinkGdoError(Throwable error) {
        SsoProviderCompanion companion = SsoProvider.Companion;
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LinkGdoError)) return false;
        LinkGdoError linkGdoError = (LinkGdoError) obj;
        SsoProviderCompanion companion = SsoProvider.Companion;
        return this.error.equals(linkGdoError.error);
    }

    @Override
    public int hashCode() {
        return (SsoProvider.GDO.hashCode() * 31) + this.error.hashCode();
    }

    @Override
    public String toString() {
        return "LinkGdoError(ssoProvider=" + SsoProvider.GDO + ", error=" + this.error + ')';
    }
}
