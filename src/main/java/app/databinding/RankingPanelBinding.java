/*
 * Inflates a ranking panel whose root is a RelativeLayout and binds a title, two recycler lists, a
 * list container, an overlay and two nested panels, each nested panel wrapped in its own binding.
 * inflate checks required views in a fixed order with nested null checks, so the first absent view
 * stops the walk and is reported in a NullPointerException. Lookups run at three levels: top-level
 * children use id, stats-panel children use statId and counter-panel children use counterId, and
 * each level has its own throw that names its own view. The root is never attached to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RankingPanelBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView titleText;
    /**
     * inflate passes the inflated root here as well as for root, so contentLayout and root
     * reference the same view.
     */
    public final RelativeLayout contentLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final LinearLayout listContainer;
    /**
     * Binding over the stats sub-layout, built only after all fifteen of its children are found.
     */
    public final StatsPanelBinding statsPanel;
    public final RelativeLayout overlayLayout;
    /**
     * Binding over the counter sub-layout, built from its LinearLayout root and three text views.
     */
    public final RankingCounterBinding counterPanel;

    public RankingPanelBinding(RelativeLayout rootView, TextView titleText, RelativeLayout contentLayout,
                               RecyclerView firstList, RecyclerView secondList, LinearLayout listContainer,
                               StatsPanelBinding statsPanel, RelativeLayout overlayLayout,
                               RankingCounterBinding counterPanel) {
        this.root = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.listContainer = listContainer;
        this.statsPanel = statsPanel;
        this.overlayLayout = overlayLayout;
        this.counterPanel = counterPanel;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * parent supplies layout parameters only; attachToParent is false, so the caller must add
     * getRoot() to a container.
     */
    public static RankingPanelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558518, parent, false);

        // id names the top-level view being looked up, and it is read by the outermost throw and
        // by the throw after the overlay and counter lookups.
        int id = 2131362030;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362030);
        if (titleText != null) {
            // The root cast happens after titleText is found, so a layout with no title reports
            // the missing view before any ClassCastException for the root type.
            RelativeLayout contentLayout = (RelativeLayout) view;

            id = 2131362586;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362586) != null) {
                id = 2131362584;
                RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362584);
                if (firstList != null) {
                    id = 2131362901;
                    RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362901);
                    if (secondList != null) {
                        id = 2131362908;
                        LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131362908);
                        if (listContainer != null) {
                            id = 2131362910;
                            // statsView stays a plain View until all its children are found and is
                            // then cast to LinearLayout when the panel binding is built; a
                            // different root type there throws ClassCastException.
                            View statsView = ViewBindings.findChildViewById(view, 2131362910);
                            if (statsView != null) {
                                // statId takes over from id inside the stats panel, while id keeps
                                // the stats panel's own ID until it is reassigned at the overlay
                                // lookup.
                                int statId = 2131362038;

                                // Stats lookups search under statsView, not the root, so IDs used
                                // inside both sub-panels resolve to the copy in this panel.
                                TextView statTitle = (TextView) ViewBindings.findChildViewById(statsView, 2131362038);
                                if (statTitle != null) {
                                    statId = 2131362162;

                                    TextView statSubtitle = (TextView) ViewBindings.findChildViewById(statsView, 2131362162);
                                    if (statSubtitle != null) {
                                        statId = 2131362163;

                                        // Rows are RelativeLayouts and values are TextViews; a
                                        // view with the right ID but a different class throws
                                        // ClassCastException at its cast, not the missing-view
                                        // error.
                                        RelativeLayout statRow1 = (RelativeLayout) ViewBindings.findChildViewById(statsView, 2131362163);
                                        if (statRow1 != null) {
                                            statId = 2131362225;

                                            TextView statValue1 = (TextView) ViewBindings.findChildViewById(statsView, 2131362225);
                                            if (statValue1 != null) {
                                                statId = 2131362370;

                                                TextView statValue2 = (TextView) ViewBindings.findChildViewById(statsView, 2131362370);
                                                if (statValue2 != null) {
                                                    statId = 2131362450;

                                                    TextView statValue3 = (TextView) ViewBindings.findChildViewById(statsView, 2131362450);
                                                    if (statValue3 != null) {
                                                        statId = 2131362458;

                                                        TextView statValue4 = (TextView) ViewBindings.findChildViewById(statsView, 2131362458);
                                                        if (statValue4 != null) {
                                                            statId = 2131362546;

                                                            TextView statValue5 = (TextView) ViewBindings.findChildViewById(statsView, 2131362546);
                                                            if (statValue5 != null) {
                                                                statId = 2131362552;

                                                                TextView statValue6 = (TextView) ViewBindings.findChildViewById(statsView, 2131362552);
                                                                if (statValue6 != null) {
                                                                    statId = 2131362789;

                                                                    TextView statValue7 = (TextView) ViewBindings.findChildViewById(statsView, 2131362789);
                                                                    if (statValue7 != null) {
                                                                        statId = 2131363010;

                                                                        TextView statValue8 = (TextView) ViewBindings.findChildViewById(statsView, 2131363010);
                                                                        if (statValue8 != null) {
                                                                            statId = 2131363011;

                                                                            RelativeLayout statRow2 = (RelativeLayout) ViewBindings.findChildViewById(statsView, 2131363011);
                                                                            if (statRow2 != null) {
                                                                                statId = 2131363023;

                                                                                TextView statLabel = (TextView) ViewBindings.findChildViewById(statsView, 2131363023);
                                                                                if (statLabel != null) {
                                                                                    statId = 2131363024;

                                                                                    RelativeLayout statRow3 = (RelativeLayout) ViewBindings.findChildViewById(statsView, 2131363024);
                                                                                    if (statRow3 != null) {
                                                                                        statId = 2131363158;

                                                                                        TextView statFooter = (TextView) ViewBindings.findChildViewById(statsView, 2131363158);
                                                                                        if (statFooter != null) {
                                                                                            // Built only after all fifteen stats children are
                                                                                            // non-null; the arguments follow the constructor's
                                                                                            // order, with statsView cast to LinearLayout as the
                                                                                            // panel root.
                                                                                            StatsPanelBinding statsPanel = new StatsPanelBinding(
                                                                                                    (LinearLayout) statsView, statTitle, statSubtitle,
                                                                                                    statRow1, statValue1, statValue2, statValue3,
                                                                                                    statValue4, statValue5, statValue6, statValue7,
                                                                                                    statValue8, statRow2, statLabel, statRow3, statFooter);
                                                                                            // Back to top-level lookups: id moves from the stats
                                                                                            // panel's ID to the overlay's, so a missing overlay
                                                                                            // or counter view is reported by the throw after
                                                                                            // this block.
                                                                                            id = 2131362971;

                                                                                            RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362971);
                                                                                            if (overlayLayout != null) {
                                                                                                id = 2131363133;

                                                                                                View counterView = ViewBindings.findChildViewById(view, 2131363133);
                                                                                                if (counterView != null) {
                                                                                                    // counterId mirrors statId for the counter panel;
                                                                                                    // its first value is also used by a stats lookup,
                                                                                                    // but since this search starts at counterView it
                                                                                                    // finds only the counter's own child.
                                                                                                    int counterId = 2131362162;

                                                                                                    TextView counterSubtitle = (TextView) ViewBindings.findChildViewById(counterView, 2131362162);
                                                                                                    if (counterSubtitle != null) {
                                                                                                        counterId = 2131363010;

                                                                                                        // Same ID as statValue8 in the stats panel, found
                                                                                                        // here only in the counter's subtree.
                                                                                                        TextView counterValue = (TextView) ViewBindings.findChildViewById(counterView, 2131363010);
                                                                                                        if (counterValue != null) {
                                                                                                            counterId = 2131363023;

                                                                                                            // Same ID as statLabel, again resolved only below
                                                                                                            // counterView.
                                                                                                            TextView counterLabel = (TextView) ViewBindings.findChildViewById(counterView, 2131363023);
                                                                                                            if (counterLabel != null) {
                                                                                                                // counterView is cast to LinearLayout here, after
                                                                                                                // its three children are found.
                                                                                                                RankingCounterBinding counterPanel = new RankingCounterBinding(
                                                                                                                        (LinearLayout) counterView, counterSubtitle, counterValue, counterLabel);
                                                                                                                // The inflated root is passed as both root and
                                                                                                                // contentLayout, and the two sub-panel bindings
                                                                                                                // complete the top-level binding.
                                                                                                                return new RankingPanelBinding(contentLayout, titleText, contentLayout, firstList,
                                                                                                                        secondList, listContainer, statsPanel, overlayLayout, counterPanel);
                                                                                                            }
                                                                                                        }
                                                                                                    }

                                                                                                    // Reached when any counter child is missing; for
                                                                                                    // example, if counterValue is absent, counterId
                                                                                                    // holds its ID and the message names that child,
                                                                                                    // resolved through counterView's resources.
                                                                                                    throw new NullPointerException("Missing required view with ID: " + counterView.getResources().getResourceName(counterId));
                                                                                                }
                                                                                            }

                                                                                            // Reached when the stats panel is complete but the
                                                                                            // overlay or counter view is missing; id names
                                                                                            // whichever lookup failed.
                                                                                            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Reached when any stats child is missing; statId holds the first
                                // absent one, because each assignment comes before its lookup and
                                // the walk stops at the first null.
                                throw new NullPointerException("Missing required view with ID: " + statsView.getResources().getResourceName(statId));
                            }
                        }
                    }
                }
            }
        }

        // Reached when any top-level lookup before the stats panel fails, or when the stats view
        // itself is missing; id names the failed lookup.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
