/*
 * Exposes a single double handicap value; Summary2 implements it.
 */
package app.gamedetails;

public interface SummaryStats {
    double getPerformanceHcp();
}
