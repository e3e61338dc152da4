/*
 * Account state holding one email. Equality and hash depend only on that email, while toString
 * adds a fixed settings address that no field stores.
 */
package app.account3;

import app.dispatch.StringFormatter;

public final class KeycloakAccount implements AccountState {

    public final String email;

    public KeycloakAccount(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof KeycloakAccount)) return false;
        // Calls equals on this email, so a null email here throws NullPointerException.
        return this.email.equals(((KeycloakAccount) obj).email);
    }

    @Override
    public int hashCode() {
        // Mixes the email hash with a fixed offset; equal emails still hash equally.
        return this.email.hashCode() * 31 - 620021437;
    }

    @Override
    public String toString() {
        return StringFormatter.concat(new StringBuilder("Keycloak(email="), this.email, ", settingsUrl=https://login.appvendor.example/realms/appvendor/account)");
    }
}
