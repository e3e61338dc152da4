/*
 * Unchecked wrapper for an IOException. ioException stays fixed, while pending starts as the same
 * exception and can be reassigned.
 */
package app.http;

import java.io.IOException;

public final class ExceptionWrapper extends RuntimeException {
    public final IOException ioException;
    public IOException pending;

    public ExceptionWrapper(IOException iOException) {
        super(iOException);
        this.ioException = iOException;
        this.pending = iOException;
    }
}
