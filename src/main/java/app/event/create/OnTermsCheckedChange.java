/*
 * An immutable event carrying the new checked state of the terms option, compared by that value.
 */
package app.event.create;

public final class OnTermsCheckedChange implements TermsCheckedListener {
    public final boolean checked;

    public OnTermsCheckedChange(boolean checked) {
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnTermsCheckedChange) {
            return this.checked == ((OnTermsCheckedChange) obj).checked;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal events share a hash.
        return Boolean.hashCode(this.checked);
    }

    @Override
    public final String toString() {
        // For true this yields "OnTermsCheckedChange(checked=true)".
        return "OnTermsCheckedChange(checked=" + this.checked + ")";
    }
}
