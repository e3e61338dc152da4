/*
 * Routes a compound button's checked-state change to one of four targets, chosen by kind, so one
 * listener class serves several views. Kind 0 treats target as a Chip: its group handler may
 * accept or refuse the change, and the chip's own listener is then called. Kind 1 passes the state
 * to a PasswordInputView, and kind 2 passes it to a pager scroll listener. Any other kind launches
 * a coroutine for a ReceiveCommunicationsFragment. The target's type must match kind, or the cast
 * throws ClassCastException.
 */
package ui.chips;

import app.ui.style.PagerScrollListener;

import app.profile.ReceiveCommunicationsToggleCoroutine;

import app.coroutines.CoroutineLauncher;

import android.widget.CompoundButton;

import androidx.lifecycle.s0_2;

import app.adapters.DelegatingAdapter;
import app.view.PagerHost;

import com.google.android.material.chip.Chip;
import com.dralatia.library.view.customViews.textinput.PasswordInputView;
import com.dralatia.library.view.fragments.profile.ReceiveCommunicationsFragment;

import app.widget.ChipDelegate;
import app.widget.ChipGroupHandler;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0, 1, 2, or any other value for the default branch.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) obj;
                ChipDelegate chipDelegate = chip.j;
                if (chipDelegate != null) {
                    ChipGroupHandler chipGroupHandler = (ChipGroupHandler) ((DelegatingAdapter) chipDelegate).target;
                    // onSelect is asked when the chip becomes checked and onDeselect when it
                    // becomes unchecked; a false result skips notifyChanged, but the chip's own
                    // listener at chip.i still runs.
                    if (isChecked ? !chipGroupHandler.onSelect(chip) : !chipGroupHandler.onDeselect(chip, chipGroupHandler.group)) {
                        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                        if (onCheckedChangeListener != null) {
                            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                            return;
                        }
                        return;
                    }
                    // Reached only when the handler accepted the change, so group observers are
                    // notified before the chip's own listener runs.
                    chipGroupHandler.notifyChanged();
                    CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = chip.i;
                    if (onCheckedChangeListener2 != null) {
                        onCheckedChangeListener2.onCheckedChanged(buttonView, isChecked);
                        return;
                    }
                    return;
                }
                // With no delegate the chip acts like a plain button and the change goes straight
                // to its listener, if one is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener3 = chip.i;
                if (onCheckedChangeListener3 != null) {
                    onCheckedChangeListener3.onCheckedChanged(buttonView, isChecked);
                    return;
                }
                return;
            case 1:
                int flags = PasswordInputView.FLAGS;
                ((PasswordInputView) obj).onToggleChecked(isChecked);
                return;
            case 2:
                PagerScrollListener scrollListener = (PagerScrollListener) ((PagerHost) obj);
                scrollListener.onToggle(isChecked);
                return;
            default:
                ReceiveCommunicationsFragment fragment = (ReceiveCommunicationsFragment) obj;
                // The coroutine receives the fragment and the new checked state, and it is
                // launched in the scope that s0_2.j returns for the fragment.
                CoroutineLauncher.launch(s0_2.j(fragment), null, null, new ReceiveCommunicationsToggleCoroutine(fragment, isChecked, null), 3);
                return;
        }
    }
}
