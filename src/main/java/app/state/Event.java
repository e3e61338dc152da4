/*
 * Abstract base type with no members. EventLogLambda casts its argument to it.
 */
package app.state;

public abstract class Event {}
