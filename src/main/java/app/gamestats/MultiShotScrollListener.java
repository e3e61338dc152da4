/*
 * Keeps two lists in a ranking panel in step vertically: each listener copies the distance its
 * list scrolled onto the other list. Side 0 drives secondList and any other value drives
 * firstList; both read the fragment's viewBinding as a RankingPanelBinding and do nothing while it
 * is null.
 */
package app.gamestats;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RankingPanelBinding;

import com.dralatia.library.view.fragments.stats.MultiShotEditFragment;


public final class MultiShotScrollListener extends RecyclerView.OnScrollListener {
    public final int side;
    public final MultiShotEditFragment fragment;
    public MultiShotScrollListener(MultiShotEditFragment fragment, int side) {
      this.side = side;

        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx is ignored, so only vertical movement is mirrored; for example, dy = 40 on one list
        // becomes scrollBy(0, 40) on the other.
        switch(this.side) {
            case 0:
            MultiShotEditFragment it = this.fragment;
            RankingPanelBinding rankingPanelBinding = (RankingPanelBinding) it.viewBinding;
            if (rankingPanelBinding != null) {
                RecyclerView recyclerView2 = rankingPanelBinding.secondList;
                MultiShotScrollListener rightScrollListener = it.getRightScrollListener();
                // Removing the other list's listener first keeps its onScrolled from firing for
                // this scroll and pushing the same distance back here, which would loop.
                recyclerView2.removeOnScrollListener(rightScrollListener);
                recyclerView2.scrollBy(0, dy);
                MultiShotScrollListener rightScrollListener2 = it.getRightScrollListener();
                // Re-added after every scroll.
                recyclerView2.addOnScrollListener(rightScrollListener2);
            }
            return;
            default:
            MultiShotEditFragment it2 = this.fragment;
            RankingPanelBinding rankingPanelBinding2 = (RankingPanelBinding) it2.viewBinding;
            if (rankingPanelBinding2 != null) {
                RecyclerView recyclerView3 = rankingPanelBinding2.firstList;
                MultiShotScrollListener leftScrollListener = it2.getLeftScrollListener();
                recyclerView3.removeOnScrollListener(leftScrollListener);
                recyclerView3.scrollBy(0, dy);
                MultiShotScrollListener leftScrollListener2 = it2.getLeftScrollListener();
                recyclerView3.addOnScrollListener(leftScrollListener2);
            }
        }
    }
}
