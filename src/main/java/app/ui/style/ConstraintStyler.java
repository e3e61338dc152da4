package app.ui.style;

import actionmodel.Alignment;
import actionmodel.BoundedSize;
import actionmodel.Dimension;
import actionmodel.Padding;

import app.ui.components.DisplayUtils;

import android.content.Context;
import android.content.res.ColorStateList;

import java.util.ArrayList;

import Q1.m_2;

import app.core3.d_2;

/**
 * Builds a {@link ColorStateList} from state-color pairs, or, when created with a
 * {@link Context}, applies margins, alignment and sizes to a constraint set.
 */
public final class ConstraintStyler {

    // the Context, or the list of state sets when building a ColorStateList
    public final Object context;
    // the constraint set, or the list of colors when building a ColorStateList
    public final Object constraints;

    /**
     * Constraint mode. The apply and reset methods cast the fields to Context and m_2, so only
     * they work on this instance; the color methods would fail their casts.
     */
    public ConstraintStyler(Context context) {
        this.context = context;
        this.constraints = new m_2();
    }

    /**
     * Color-list mode. Both lists grow together, one color per state set, and the constraint
     * methods would fail their casts here.
     */
    public ConstraintStyler() {
        this.constraints = new ArrayList<Integer>();
        this.context = new ArrayList<int[]>();
    }


    /**
     * Add a default color that will be applied when no other state matches.
     *
     * @param color the default color.
     */
    public void addDefaultColor(int color) {
        ((ArrayList) constraints).add(color);
        ((ArrayList) context).add(EMPTY_STATE_COLORS);
    }

    /**
     * Add a color that corresponds with a certain target state
     *
     * @param states states to use the given color with. See View.PRESSED_STATE_SET and others for an
     *               example of states that can be use.
     * @param color  color to apply on the given states.
     */
    public void addStateColor(int[] states, int color) {
        ((ArrayList) constraints).add(color);
        ((ArrayList) context).add(states);
    }

    /**
     * Create the {@link ColorStateList}.
     *
     * @return a ColorStateList instance with the provided state-color pairs.
     */
    public ColorStateList buildColorStateList() {
        // Entries are copied in insertion order. ColorStateList picks the first state set that
        // matches, and the empty set matches any state. So a default added before
        // addStateColor(pressed, c) means c is never used; add the default last.
        int[][] stateSpecs = new int[((ArrayList) context).size()][1];
        for (int i = 0; i < ((ArrayList) context).size(); i++) {
            stateSpecs[i] = (int[]) ((ArrayList) context).get(i);
        }

        // Both lists are appended together, so N equals the number of state sets.
        final int N = ((ArrayList) constraints).size();
        int[] colors = new int[N];
        for (int i = 0; i < N; i++) {
            colors[i] = (Integer) ((ArrayList) constraints).get(i);
        }

        return new ColorStateList(stateSpecs, colors);
    }

    /**
     * An empty state set matches every state, which is why it serves as the fallback entry. The
     * same array is shared by every default.
     */
    public final static int[] EMPTY_STATE_COLORS = new int[0];

    /**
     * applyAlpha calls this before writing biases. These four e calls must stay ahead of the bias
     * writes, or they could undo them.
     */
    public void resetConstraints(int consId) {
        m_2 constraintSet = (m_2) constraints;
        constraintSet.e(consId, 1, 0, 1, 0);
        constraintSet.e(consId, 2, 0, 2, 0);
        constraintSet.e(consId, 3, 0, 3, 0);
        constraintSet.e(consId, 4, 0, 4, 0);
    }

    /**
     * Null padding leaves the constraint set untouched. Each side goes through dpToPx and is
     * truncated by the int cast: 26.75 becomes 26.
     */
    public void applyPadding(Padding padding, int consId) {
        if (padding != null) {
            ((m_2) constraints).m(consId, 3, (int) DisplayUtils.dpToPx((Context) context, padding.top));
            ((m_2) constraints).m(consId, 4, (int) DisplayUtils.dpToPx((Context) context, padding.bottom));
            ((m_2) constraints).m(consId, 6, (int) DisplayUtils.dpToPx((Context) context, padding.start));
            ((m_2) constraints).m(consId, 7, (int) DisplayUtils.dpToPx((Context) context, padding.end));
        }
    }

    /**
     * A dependency id of 0 picks the other side. startDep 0 gives side 1, otherwise side 2; endDep
     * 0 gives side 2, otherwise side 1.
     */
    public void applyMargins(int consId, int startDep, int endDep, int startAmt, int endAmt) {
        int side1 = startDep == 0 ? 1 : 2;
        ((m_2) constraints).e(consId, 1, startDep, side1,
                (int) DisplayUtils.dpToPx((Context) context, startAmt));

        int side2 = endDep == 0 ? 2 : 1;
        ((m_2) constraints).e(consId, 2, endDep, side2,
                (int) DisplayUtils.dpToPx((Context) context, endAmt));

        // A nonzero neighbour is linked back to this view as well, so the two ids point at each
        // other. Id 0 gets no back link.
        if (startDep != 0) {
            ((m_2) constraints).e(startDep, 2, consId, 1, 0);
        }

        if (endDep != 0) {
            ((m_2) constraints).e(endDep, 1, consId, 2, 0);
        }
    }


    /**
     * Null alignment changes nothing. Otherwise the four links are reset first, then each axis
     * gets 0, 1 or 0.5; a case outside 0 to 2 writes no value for that axis.
     */
    public void applyAlpha(Alignment alignment, int consId) {
        if (alignment != null) {
            resetConstraints(consId);

            // vertical bias from the alignment
            switch (x.o_2.n(alignment.vertical)) {
                case 0:
                    ((m_2) constraints).h(consId).d.w = 0.0f;
                    break;
                case 1:
                    ((m_2) constraints).h(consId).d.w = 1.0f;
                    break;
                case 2:
                    ((m_2) constraints).h(consId).d.w = 0.5f;
                    break;
            }

            // horizontal bias from the alignment
            switch (alignment.horizontal.ordinal()) {
                case 0:
                    ((m_2) constraints).h(consId).d.x = 0.0f;
                    break;
                case 1:
                    ((m_2) constraints).h(consId).d.x = 1.0f;
                    break;
                case 2:
                    ((m_2) constraints).h(consId).d.x = 0.5f;
                    break;
            }
        }
    }

    /**
     * Applies size of view to constraint layout
     *
     * @param size              size of width and height
     * @param forMessageSegment passed on to the screen size lookup
     * @param consId            viewId of that view to apply dimensions to
     */
    public void applySize(d_2 size,
                          boolean forMessageSegment,
                          int consId) {
        // forMessageSegment only matters for fraction-based bounds, where it is passed to the
        // screen size lookup.
        m_2 constraintSet = (m_2) constraints;
        Context context = (Context) this.context;

        // width
        if (size != null) {

            // Min and max bounds are written only for BoundedSize. A plain size leaves any bounds
            // already set on this id as they were.
            if (size instanceof BoundedSize) {
                // handle min dimensions for width
                Dimension minWidth = ((BoundedSize) size).minWidth;
                if (minWidth != null) {
                    switch (x.o_2.n(minWidth.type)) {
                        case 0: {
                            // A fraction is scaled by the screen width: 0.5 with a width of 1080
                            // gives 540, truncated by the int cast. Case 1 converts dp instead.
                            int minW = (int) (minWidth.fraction() * DisplayUtils.screenWidth(context, forMessageSegment));
                            constraintSet.h(consId).d.b0 = minW;
                            break;
                        }
                        case 1: {
                            int minW = (int) DisplayUtils.dpToPx(context, minWidth.value());
                            constraintSet.h(consId).d.b0 = minW;
                            break;
                        }
                    }
                }

                // handle max dimensions for width
                Dimension maxWidth = ((BoundedSize) size).maxWidth;
                if (maxWidth != null) {
                    switch (x.o_2.n(maxWidth.type)) {
                        case 0: {
                            int maxW = (int) (maxWidth.fraction() * DisplayUtils.screenWidth(context, forMessageSegment));
                            constraintSet.h(consId).d.Z = maxW;
                            break;
                        }
                        case 1: {
                            int maxW = (int) DisplayUtils.dpToPx(context, maxWidth.value());
                            constraintSet.h(consId).d.Z = maxW;
                            break;
                        }
                    }
                }
            }

            // handle primary width
            Dimension primaryWidth = (Dimension) size.b;
            // size.b must hold a non-null Dimension: the cast fails on any other type, and null
            // throws at .type.
            switch (x.o_2.n(primaryWidth.type)) {
                case 0:

                    // for wrap-content, adjust view to be the smallest size possible.
                    constraintSet.h(consId).d.b = -2; // ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    break;
                // The test is exact float equality, so 0.9999 takes the percent branch. That
                // branch writes d0 and leaves d.b as it was.
                case 1:

                    // if match-parent selected. match construct.
                    // activate percentage if it's not 100%
                    if (primaryWidth.fraction() == 1)
                        constraintSet.h(consId).d.b = 0; // ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                    else {
                        float primaryPercent = primaryWidth.fraction();
                        constraintSet.h(consId).d.d0 = primaryPercent;
                    }
                    break;
                case 2:

                    // if constant selected, adjust for device
                    int primW = (int) DisplayUtils.dpToPx(context, primaryWidth.value());
                    constraintSet.h(consId).d.b = primW;
                    break;
            }

        }

        // height
        if (size != null) {

            if (size instanceof BoundedSize) {
                // handle min dimensions for height
                Dimension minHeight = ((BoundedSize) size).minHeight;
                if (minHeight != null) {
                    switch (x.o_2.n(minHeight.type)) {
                        case 0: {
                            int minH = (int) (minHeight.fraction() * DisplayUtils.screenHeight(context, forMessageSegment));
                            constraintSet.h(consId).d.c0 = minH;
                            break;
                        }
                        case 1: {
                            int minH = (int) DisplayUtils.dpToPx(context, minHeight.value());
                            constraintSet.h(consId).d.c0 = minH;
                            break;
                        }
                    }
                }

                // handle max dimensions for height
                Dimension maxHeight = ((BoundedSize) size).maxHeight;
                if (maxHeight != null) {
                    switch (x.o_2.n(maxHeight.type)) {
                        case 0: {
                            int maxH = (int) (maxHeight.fraction() * DisplayUtils.screenHeight(context, forMessageSegment));
                            constraintSet.h(consId).d.a0 = maxH;
                            break;
                        }
                        case 1: {
                            int maxH = (int) DisplayUtils.dpToPx(context, maxHeight.value());
                            constraintSet.h(consId).d.a0 = maxH;
                            break;
                        }
                    }
                }
            }

            // handle primary height
            Dimension secondaryWidth = (Dimension) size.c;
            switch (x.o_2.n(secondaryWidth.type)) {
                case 0:
                    constraintSet.h(consId).d.c = -2; // ConstraintLayout.LayoutParams.WRAP_CONTENT;
                    break;
                case 1:
                    if (secondaryWidth.fraction() == 1)
                        constraintSet.h(consId).d.c = 0; // ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
                    else {
                        float primaryPercent = secondaryWidth.fraction();
                        constraintSet.h(consId).d.e0 = primaryPercent;
                    }
                    break;
                case 2:
                    int primH = (int) DisplayUtils.dpToPx(context, secondaryWidth.value());
                    constraintSet.h(consId).d.c = primH;
                    break;
            }

        }

    }

}
