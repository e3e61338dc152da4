/*
 * Interface with start and stop calls and a getDuration reading returned as a long.
 */
package app.tasks2;

public interface TickSource {
    long getDuration();

    void start();

    void stop();
}
