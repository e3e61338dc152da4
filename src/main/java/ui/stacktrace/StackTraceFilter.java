/*
 * Contract for turning one array of stack trace elements into another, filtered array.
 */
package ui.stacktrace;

public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] elements);
}
