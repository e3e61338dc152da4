/*
 * Groups a ConstraintLayout root, a FrameLayout content frame and a nested ToggleGroupBinding
 * without inflating or looking anything up. Callers pass ready-made references to the constructor,
 * and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ToggleGroupBinding;

import androidx.viewbinding.ViewBinding;

public final class FrameContainerBinding implements ViewBinding {
    public final ToggleGroupBinding contentBinding;
    public final FrameLayout contentFrame;
    public final ConstraintLayout root;

    public FrameContainerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ToggleGroupBinding registryHolder) {
        this.root = constraintLayout;
        this.contentFrame = frameLayout;
        this.contentBinding = registryHolder;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
