/*
 * Inflates a navigation layout from the library module's resources without a parent and exposes
 * its ConstraintLayout root, a navigation bar and a fragment container.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dralatia.library.view.customViews.BallNavigationBar;

import androidx.viewbinding.ViewBinding;

public final class NavigationBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BallNavigationBar navigationBar;
    public final FragmentContainerView fragmentContainer;

    public NavigationBarBinding(ConstraintLayout rootView, BallNavigationBar navBar, FragmentContainerView container) {
        this.root = rootView;
        this.navigationBar = navBar;
        this.fragmentContainer = container;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates the navigation_bar layout (the step balls over the container of the steps). */
    public static NavigationBarBinding inflate(android.view.LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not applied here; both children
        // come from findViewById, which yields null rather than throwing when an ID is absent.
        View view = inflater.inflate(com.dralatia.library.R.layout.navigation_bar, null, false);
        return new NavigationBarBinding((ConstraintLayout) view,
                view.findViewById(com.dralatia.library.R.id.navigation_bar),
                view.findViewById(com.dralatia.library.R.id.fragment_container));
    }
}
