/*
 * Abstract subtype of ClubViewModel that declares no members of its own.
 */
package app.state;

public abstract class BaseState extends ClubViewModel {}
