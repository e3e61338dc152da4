/*
 * Inflates a ConstraintLayout-rooted leaderboard layout and binds its group view, location
 * selector, recycler list and period picker. inflate checks required children one at a time in a
 * fixed order and throws a NullPointerException naming the first one absent. The root is cast
 * before any lookup and is never attached to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dralatia.library.view.customViews.LeaderboardGroupView;
import com.dralatia.library.view.customViews.LocationSelectorView;
import com.dralatia.library.view.customViews.TimePeriodPickerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LeaderboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LeaderboardGroupView groupView;
    public final LocationSelectorView locationSelector;
    public final RecyclerView recyclerList;
    public final TimePeriodPickerView periodPicker;

    public LeaderboardBinding(ConstraintLayout rootView, LeaderboardGroupView groupView,
                              LocationSelectorView locationSelector, RecyclerView recyclerList,
                              TimePeriodPickerView periodPicker) {
        this.root = rootView;
        this.groupView = groupView;
        this.locationSelector = locationSelector;
        this.recyclerList = recyclerList;
        this.periodPicker = periodPicker;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * parent is used only for layout parameters; attachToParent is false, so the caller must add
     * getRoot() to a container itself.
     */
    public static LeaderboardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(2131558512, parent, false);
        ConstraintLayout rootView = (ConstraintLayout) view;

        // id tracks the ID of the lookup in progress so the single throw at the end can name it;
        // for example, if recyclerList is missing, id holds the value set just before that lookup
        // and no later view is searched.
        int id = 2131362573;
        LeaderboardGroupView groupView = (LeaderboardGroupView) ViewBindings.findChildViewById(view, 2131362573);
        if (groupView != null) {
            id = 2131362614;
            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362614);
            if (topLayout != null) {
                id = 2131362616;
                LocationSelectorView locationSelector = (LocationSelectorView) ViewBindings.findChildViewById(view, 2131362616);
                if (locationSelector != null) {
                    id = 2131362888;
                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362888);
                    if (recyclerList != null) {
                        id = 2131363125;
                        TimePeriodPickerView periodPicker = (TimePeriodPickerView) ViewBindings.findChildViewById(view, 2131363125);
                        if (periodPicker != null) {
                            return new LeaderboardBinding(rootView, groupView,
                                    locationSelector, recyclerList, periodPicker);
                        }
                    }
                }
            }
        }

        // Every failed check falls through to here, and getResourceName turns the numeric ID into
        // the resource's name for the message; only a full set of non-null children returns a
        // binding.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
