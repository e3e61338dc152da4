/*
 * Marker interface placing country effects under the shared UiEffect type.
 */
package app.countries;

public interface CountryEffect extends app.mvi.UiEffect {
}
