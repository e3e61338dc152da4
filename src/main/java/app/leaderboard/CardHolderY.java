/*
 * View holder that keeps a MapOverlayBinding and a DistanceAdapter reference, and uses the
 * binding's root view as its item view.
 */
package app.leaderboard;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.MapOverlayBinding;

public final class CardHolderY extends RecyclerView.ViewHolder {
    public final DistanceAdapter adapter;
    public final MapOverlayBinding binding;

    public CardHolderY(DistanceAdapter distanceAdapter, MapOverlayBinding mapOverlayBinding) {
        super(mapOverlayBinding.getRoot());
        this.adapter = distanceAdapter;
        this.binding = mapOverlayBinding;
    }
}
