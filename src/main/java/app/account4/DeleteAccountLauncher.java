/*
 * Picks which fragment action to pass to A_2.y, based on the kind fixed at construction. Kind 0
 * builds DeleteRequestAction and 1 builds ResetToIdleAction. Each call builds a fresh action for
 * the stored fragment, passes it with s0_2.j of that fragment, and returns C_2.a.
 */
package app.account4;

import Yh.A_2;

import androidx.lifecycle.s0_2;

import com.dralatia.library.profile.deleteAccount.DeleteAccountFragment;

import rg.C_2;

public final class DeleteAccountLauncher implements Eg.a_2 {
    public final int kind;
    public final DeleteAccountFragment fragment;

    public DeleteAccountLauncher(DeleteAccountFragment deleteAccountFragment, int i) {
        this.kind = i;
        this.fragment = deleteAccountFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DeleteAccountFragment deleteAccountFragment = this.fragment;
                A_2.y(s0_2.j(deleteAccountFragment), null, null, new DeleteRequestAction(deleteAccountFragment, null), 3);
                return C_2.a;
            case 1:
                DeleteAccountFragment deleteAccountFragment2 = this.fragment;
                A_2.y(s0_2.j(deleteAccountFragment2), null, null, new ResetToIdleAction(deleteAccountFragment2, null), 3);
                return C_2.a;
            // Any other kind, such as 2 or -1, lands here, so an out-of-range kind still runs
            // CompleteDeleteAction.
            default:
                DeleteAccountFragment deleteAccountFragment3 = this.fragment;
                A_2.y(s0_2.j(deleteAccountFragment3), null, null, new CompleteDeleteAction(deleteAccountFragment3, null), 3);
                return C_2.a;
        }
    }
}
