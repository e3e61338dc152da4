/*
 * Checked exception that passes only a detail message to Exception.
 */
package app.wifi;

public final class MeasureException extends Exception {

    public MeasureException(String detailMessage) {
        super(detailMessage);
    }
}
