/*
 * Navigation directions for the home-to-change-email action that always carry edit=true. Having no
 * state, every instance equals every other and they all hash alike.
 */
package app.dialog;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dralatia.library.R;

public final class ChangeEmailAction implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_home_fragment_to_change_email;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes it does not affect later
        // calls.
        Bundle result = new Bundle();
        result.putBoolean("edit", true);
        return result;
    }

    @Override
    public final int hashCode() {
        // Equals Boolean.hashCode(true), 1231, since the only argument is the constant true.
        return Boolean.hashCode(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ChangeEmailAction;
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ActionHomeFragmentToChangeEmail(edit=");
        stringBuilder.append(true);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
