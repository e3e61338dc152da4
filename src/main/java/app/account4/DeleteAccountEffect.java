/*
 * Marker interface placing delete-account effects under the shared UiEffect type.
 */
package app.account4;

public interface DeleteAccountEffect extends app.mvi.UiEffect {
}
