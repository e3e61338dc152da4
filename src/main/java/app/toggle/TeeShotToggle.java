/*
 * Toggle action for tee shots carrying a HitsUnit. It is equal to another TeeShotToggle exactly
 * when both hold the same HitsUnit reference.
 */
package app.toggle;

import app.gamedetails.HitsUnit;

public final class TeeShotToggle
implements ToggleAction {
    public final HitsUnit hitsUnit;

    public TeeShotToggle(HitsUnit hitsUnit) {
        this.hitsUnit = hitsUnit;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TeeShotToggle)) {
            return false;
        }
        TeeShotToggle teeShotToggle = (TeeShotToggle)object;
        // The units are compared by reference, not with equals.
        return this.hitsUnit == teeShotToggle.hitsUnit;
    }

    @Override
    public final int hashCode() {
        // Hashes to hitsUnit's own hash, so a null hitsUnit makes this throw.
        return this.hitsUnit.hashCode();
    }

    @Override
    public final String toString() {
        return "TeeShotToggle(hitsUnit=" + this.hitsUnit + ")";
    }
}
