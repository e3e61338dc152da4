/*
 * Member-less base class extended by OkResult and EmptyResult.
 */
package app.clubs.ui;

public abstract class Result {
}
