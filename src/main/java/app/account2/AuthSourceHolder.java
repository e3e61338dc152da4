/*
 * Holds one UserRepository in a final field set once by its constructor.
 */
package app.account2;

import app.account.UserRepository;

public final class AuthSourceHolder {
    public final UserRepository source;

    public AuthSourceHolder(UserRepository source) {
        this.source = source;
    }
}
