/*
 * View holder for a CardItemBinding that keeps both the binding and a LeaderboardAdapter
 * reference.
 */
package app.leaderboard;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.CardItemBinding;

public final class CardHolderD extends V2.p0_2 {
    public final LeaderboardAdapter adapter;
    public final CardItemBinding binding;

    public CardHolderD(LeaderboardAdapter leaderboardAdapter, CardItemBinding cardItemBinding) {
        // The binding's root is cast to ConstraintLayout, so a root of another type throws
        // ClassCastException here.
        super((ConstraintLayout) cardItemBinding.root);
        this.adapter = leaderboardAdapter;
        this.binding = cardItemBinding;
    }
}
