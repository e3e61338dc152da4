/*
 * Two fixed effect instances, Deleted and Error. There is no equals override, so they compare by
 * identity.
 */
package app.account4;

public final class DeleteAccountEffectType implements DeleteAccountEffect {
    public static final DeleteAccountEffectType Deleted = new DeleteAccountEffectType();
    public static final DeleteAccountEffectType Error = new DeleteAccountEffectType();
}
