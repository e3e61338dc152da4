/*
 * Abstract base type with no fields or methods; subclasses add everything.
 */
package app.automation;

public abstract class AutomationBase {}
