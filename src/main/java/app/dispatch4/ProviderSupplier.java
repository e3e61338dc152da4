/*
 * Deferred supplier for a BaseMviFragment2. Variant 0 looks up the fragment's NavController. Other
 * variants return the id of the current destination of the controller held in the fragment's
 * navigator.
 */
package app.dispatch4;

import Eg.Function0;

import app.ui5.NavControllerLookup;

import L2.NavController;
import L2.NavDestination;

public final class ProviderSupplier implements Function0 {
    public final int variant;
    public final BaseMviFragment2 owner;

    public ProviderSupplier(BaseMviFragment2 owner, int i) {
        this.variant = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NavControllerLookup.findNavController(this.owner);
            default:
                // Reading navigator's value here forces the controller the owner holds, which must
                // be a NavController or the cast fails.
                NavDestination destination = ((NavController) this.owner.navigator.getValue()).getCurrentDestination();
                // Returns null when no destination is current, otherwise the destination id boxed
                // as Integer.
                if (destination != null) {
                    return Integer.valueOf(destination.id);
                }
                return null;
        }
    }
}
