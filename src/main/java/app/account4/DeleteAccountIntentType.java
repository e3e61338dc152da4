/*
 * Five fixed intent instances: Confirm, Cancel, Submit, Dismiss and Retry. Without an equals
 * override they compare by identity, so only the same shared instance matches.
 */
package app.account4;

public final class DeleteAccountIntentType implements DeleteAccountIntent {
    public static final DeleteAccountIntentType Confirm = new DeleteAccountIntentType();
    public static final DeleteAccountIntentType Cancel = new DeleteAccountIntentType();
    public static final DeleteAccountIntentType Submit = new DeleteAccountIntentType();
    public static final DeleteAccountIntentType Dismiss = new DeleteAccountIntentType();
    public static final DeleteAccountIntentType Retry = new DeleteAccountIntentType();
}
