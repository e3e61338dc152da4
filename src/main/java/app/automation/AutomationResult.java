/*
 * Abstract type without members; it only serves as a common supertype.
 */
package app.automation;

public abstract class AutomationResult {}
