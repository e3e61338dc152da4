/*
 * Empty final class with no fields, methods or declared constructor.
 */
package app.account3;

public final class StateHolderK {
}
