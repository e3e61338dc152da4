/*
 * Contract for a startable process that can be reset, queried and released.
 */
package app.wifi;

public interface MeasureListener {
    void begin();
    void end();
    void reset();

    boolean isRunning();

    void release();
}
