package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout and its single switch, stored as passed without null checks.
 */
public final class SwitchRowBinding implements ViewBinding {
    public final SwitchMaterial toggleSwitch;
    public final ConstraintLayout root;

    public SwitchRowBinding(ConstraintLayout constraintLayout, SwitchMaterial switchMaterial) {
        this.root = constraintLayout;
        this.toggleSwitch = switchMaterial;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
