package app.leaderboard;

import app.databinding.MapOverlayBinding;

public final class CardHolderY extends V2.p0_2 {
    public final DistanceAdapter adapter;
    public final MapOverlayBinding binding;

    public CardHolderY(DistanceAdapter distanceAdapter, MapOverlayBinding mapOverlayBinding) {
        // The item view is the binding root; the adapter is kept with it.
        super(mapOverlayBinding.root);
        this.adapter = distanceAdapter;
        this.binding = mapOverlayBinding;
    }
}
