/*
 * Navigation arguments holding one boolean, edit, read from a Bundle by fromBundle and compared by
 * value.
 */
package app.profile;

import android.os.Bundle;

public final class ChangeEmailShowCurrentFragmentArgs implements androidx.navigation.NavArgs {
    public final boolean edit;

    public ChangeEmailShowCurrentFragmentArgs(boolean edit) {
        this.edit = edit;
    }

    public static final ChangeEmailShowCurrentFragmentArgs fromBundle(Bundle bundle) {
        // When DoubleHashing.hasArgument reports no edit entry in the bundle, edit defaults to
        // false instead of being read.
        boolean z = app.util.DoubleHashing.INSTANCE.hasArgument(bundle, "bundle", ChangeEmailShowCurrentFragmentArgs.class, "edit") ? bundle.getBoolean("edit") : false;
        return new ChangeEmailShowCurrentFragmentArgs(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeEmailShowCurrentFragmentArgs)) {
            return false;
        }
        return this.edit == ((ChangeEmailShowCurrentFragmentArgs) obj).edit;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.edit);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChangeEmailShowCurrentFragmentArgs(edit=");
        // Passes the builder, edit and the closing parenthesis to UtilsKt.appendBoolAndString,
        // which returns the final string.
        return app.util.UtilsKt.appendBoolAndString(sb, this.edit, ")");
    }
}
