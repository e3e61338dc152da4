/*
 * Snaps a RecyclerView so the child nearest the container centre lines up with it.
 * attachToRecyclerView hooks scrollListener and this object as fling listener into the view and
 * snaps once; snapToTarget chains findSnapView, which picks that child, and
 * calculateDistanceToFinalSnap, which turns it into x and y offsets. One cached helper built with
 * argument 1 serves managers whose e() is true, one built with 0 serves d(); each is rebuilt when
 * the manager changes.
 */
package app.map;

import V2.L_2;
import V2.M;
import V2.Z_2;
import V2.b0_2;
import V2.s0_2;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SnapHelper extends b0_2 {

    public RecyclerView recyclerView;

    /**
     * Created in attachToRecyclerView; findTargetSnapPosition dereferences it, so it needs a prior
     * attach to a non-null view.
     */
    public Scroller scroller;

    /**
     * Argument-1 helper cache, shared by getVerticalHelperLocal and getHorizontalHelperLocal.
     */
    public L_2 horizontalHelper;
    /**
     * Argument-0 helper cache, shared by getHorizontalHelper and getVerticalHelper.
     */
    public L_2 verticalHelper;

    /**
     * 0 selects the findCenterView path; any other value selects findStartView, which computes the
     * same centre distance.
     */
    public final int gravity;

    /**
     * Added to the view on attach and removed from the old view's i1 list on detach.
     */
    public final s0_2 scrollListener =
            new s0_2(this);

    public SnapHelper(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Example: if helper.k() is 0 and helper.l() is 1000 the target is 500; children centred at
     * 420 and 560 are 80 and 60 away, so the second wins. Returns null when there are no children.
     */
    public static View findCenterView(Z_2 manager, M helper) {
        int childCount = manager.v();
        if (childCount == 0) return null;

        View closestView = null;
        int centerOfContainer = helper.k() + helper.l() / 2;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = manager.u(i);
            int childCenter = helper.e(child) + helper.c(child) / 2;
            int absDistance = Math.abs(childCenter - centerOfContainer);
            // Strict comparison keeps the earlier child on a tie.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestView = child;
            }
        }
        return closestView;
    }

    /**
     * Returns null when the manager reports neither e() nor d(); e() is checked first, so a
     * manager reporting both uses the argument-1 helper.
     */
    public View findSnapView(Z_2 manager) {
        switch (gravity) {
            case 0:
                if (manager.e()) {
                    return findCenterView(manager, getVerticalHelperLocal(manager));
                } else if (manager.d()) {
                    return findCenterView(manager, getHorizontalHelper(manager));
                }
                return null;
            default:
                if (manager.e()) {
                    return findStartView(manager, getHorizontalHelperLocal(manager));
                } else if (manager.d()) {
                    return findStartView(manager, getVerticalHelper(manager));
                }
                return null;
        }
    }

    public M getVerticalHelperLocal(Z_2 manager) {
        // The cached helper is reused only while its b field is this exact manager; otherwise a
        // new one replaces it.
        if (horizontalHelper == null || horizontalHelper.b != manager)
            horizontalHelper = new L_2(manager, 1);
        return horizontalHelper;
    }

    public M getHorizontalHelperLocal(Z_2 manager) {
        if (horizontalHelper == null || horizontalHelper.b != manager)
            horizontalHelper = new L_2(manager, 1);
        return horizontalHelper;
    }

    /**
     * Positive when the child's centre lies beyond the container's, e.g. 560 - 500 = 60.
     */
    public static int distanceToCenter(View targetView, M helper) {
        final int childCenter = helper.e(targetView) + (helper.c(targetView) / 2);
        final int containerCenter = helper.k() + (helper.l() / 2);
        return childCenter - containerCenter;
    }

    /**
     * Reattaching the same view does nothing; passing null detaches the old view without attaching
     * a new one.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }

        if (this.recyclerView != null) {
            ArrayList scrollListeners = this.recyclerView.i1;
            if (scrollListeners != null) {
                scrollListeners.remove(scrollListener);
            }
            // Clearing the old view's fling listener leaves it free for another helper to attach
            // later.
            this.recyclerView.setOnFlingListener(null);
        }

        this.recyclerView = recyclerView;

        if (recyclerView != null) {
            // A view holds one fling listener, so a view that already has one makes this throw
            // instead of being replaced.
            if (recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            } else {
                this.recyclerView.j(scrollListener);
                this.recyclerView.setOnFlingListener(this);
                scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                snapToTarget();
            }
        }
    }

    /**
     * Both gravity values give the same result: out[0] is the centre offset on the argument-0
     * helper when d() is true, out[1] on the argument-1 helper when e() is true, and an axis the
     * manager does not report stays 0.
     */
    public final int[] calculateDistanceToFinalSnap(
            Z_2 layoutManager,
            View targetView
    ) {
        switch (gravity) {
            case 0:
                int[] out = new int[2];
                if (layoutManager.d()) {
                    M helper = getHorizontalHelper(layoutManager);
                    final int childCenter = helper.e(targetView) + (helper.c(targetView) / 2);
                    final int containerCenter = helper.k() + (helper.l() / 2);
                    out[0] = childCenter - containerCenter;
                } else {
                    out[0] = 0;
                }

                if (layoutManager.e()) {
                    M helper = getVerticalHelperLocal(layoutManager);
                    final int childCenter = helper.e(targetView) + (helper.c(targetView) / 2);
                    final int containerCenter = helper.k() + (helper.l() / 2);
                    out[1] = childCenter - containerCenter;
                } else {
                    out[1] = 0;
                }

                return out;
            default:
                int[] out2 = new int[2];
                if (layoutManager.d()) {
                    out2[0] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
                } else {
                    out2[0] = 0;
                }

                if (layoutManager.e()) {
                    out2[1] = distanceToCenter(targetView, getHorizontalHelperLocal(layoutManager));
                } else {
                    out2[1] = 0;
                }

                return out2;
        }
    }

    /** Converts a fling into a number of positions, using the average size of the attached children. */
    public int findTargetSnapPosition(Z_2 layoutManager, M helper, int velocityX, int velocityY) {
        // Flinging from 0,0 with unbounded limits makes the final x and y the full projected
        // travel.
        scroller.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int[] finalPositions = {
                scroller.getFinalX(),
                scroller.getFinalY()};

        int childCount = layoutManager.v();
        float avgSizePerPosition = 1.0F;

        if (childCount != 0) {
            View firstVisibleView = null;
            int lastVisibleAdapterPosition = Integer.MIN_VALUE;
            int firstVisibleAdapterPosition = Integer.MAX_VALUE;
            View lastVisibleView = null;

            // Find the children with the lowest and highest adapter positions.
            for (int i = 0; i < childCount; i++) {
                View child = layoutManager.u(i);
                int position = Z_2.I(child);
                // Children whose position is -1 are ignored.
                if (position != -1) {
                    if (position < firstVisibleAdapterPosition) {
                        firstVisibleView = child;
                        firstVisibleAdapterPosition = position;
                    }
                    if (position > lastVisibleAdapterPosition) {
                        lastVisibleView = child;
                        lastVisibleAdapterPosition = position;
                    }
                }
            }

            if (firstVisibleView != null && lastVisibleView != null) {
                int start = Math.min(helper.e(firstVisibleView), helper.e(lastVisibleView));
                // Example: if the smaller helper.e value is 0, the larger helper.b value is 500
                // and positions run from 10 to 14, each position spans 500 / 5 = 100.
                int visibleViewsTotalSize = Math.max(helper.b(firstVisibleView), helper.b(lastVisibleView)) - start;
                if (visibleViewsTotalSize != 0) {
                    avgSizePerPosition = visibleViewsTotalSize * 1.0F
                            / (lastVisibleAdapterPosition - firstVisibleAdapterPosition + 1);
                }
            }
        }

        // With no usable children the average stays 1, so the raw distance comes back; a negative
        // span gives a negative average and returns 0.
        if (avgSizePerPosition <= 0.0F) {
            return 0;
        }

        // The axis with the larger travel wins, Y on a tie; at 100 per position a travel of 350
        // rounds to 4 positions.
        int distanceToScroll = Math.abs(finalPositions[0]) > Math.abs(finalPositions[1])
                ? finalPositions[0]
                : finalPositions[1];

        return Math.round(distanceToScroll / avgSizePerPosition);
    }

    public int getSnapPosition(RecyclerView recyclerView) {
        // Throws ClassCastException unless the layout manager is a LinearLayoutManager; returns -1
        // when no snap view is found.
        View snapView = findSnapView((LinearLayoutManager) recyclerView.getLayoutManager());
        return (snapView != null) ? ((Integer) Z_2.I(snapView)) : -1;
    }

    public M getHorizontalHelper(Z_2 manager) {
        if (verticalHelper == null || verticalHelper.b != manager)
            verticalHelper = new L_2(manager, 0);
        return verticalHelper;
    }

    public M getVerticalHelper(Z_2 layoutManager) {
        if (verticalHelper == null || verticalHelper.b != layoutManager)
            verticalHelper = new L_2(layoutManager, 0);

        return verticalHelper;
    }

    /**
     * Applies the same nearest-centre rule as findCenterView.
     */
    public static View findStartView(Z_2 layoutManager, M helper) {

        int childCount = layoutManager.v();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        int absClosest = Integer.MAX_VALUE;

        center = helper.k() + helper.l() / 2;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.u(i);
            int childCenter = helper.e(child) + (helper.c(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public final void snapToTarget() {

        // Does nothing without an attached view, a layout manager or a snap view.
        if (recyclerView == null) {
            return;
        }
        Z_2 layoutManager = recyclerView.getLayoutManager();

        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);

        if (snapView == null) {
            return;
        }
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // Scrolls only when an offset is nonzero, passing false as the third argument to l0.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.l0(snapDistance[0], snapDistance[1], false);
        }
    }
}
