/*
 * Marker interface placing country intents under the shared Callback type.
 */
package app.countries;

public interface CountryIntent extends app.mvi.Callback {
}
