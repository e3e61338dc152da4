/*
 * IOException subclass that carries only a message, with no cause.
 */
package app.io;

import java.io.IOException;

public final class IoFailure extends IOException {

    public IoFailure(String message) {
        super(message);
    }
}
