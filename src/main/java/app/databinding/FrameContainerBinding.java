package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core3.RegistryHolder;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps the root ConstraintLayout and the RegistryHolder; e() returns the root.
 */
public final class FrameContainerBinding implements ViewBinding {
    public final RegistryHolder contentBinding;
    public final ConstraintLayout root;

    public FrameContainerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, RegistryHolder registryHolder) {
        this.root = constraintLayout;
        this.contentBinding = registryHolder;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
