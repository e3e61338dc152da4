/*
 * Marker interface placing delete-account intents under the shared Callback type.
 */
package app.account4;

public interface DeleteAccountIntent extends app.mvi.Callback {
}
