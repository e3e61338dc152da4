/*
 * IOException with a message. The shared FAILED instance records its stack trace once, when the
 * class loads.
 */
package app.account4;

import java.io.IOException;

public final class DeleteAccountException extends IOException {
    public static final DeleteAccountException FAILED = new DeleteAccountException("Failed to delete account");

    public DeleteAccountException(String str) {
        super(str);
    }
}
