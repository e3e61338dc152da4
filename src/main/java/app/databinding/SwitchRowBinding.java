/*
 * Inflates a row holding a SwitchMaterial and binds it together with its ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

import com.dralatia.library.R;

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

    /**
     * Inflates against parent for layout parameters, then adds the root to parent only when
     * attachToParent is true, which needs a non-null parent. findViewById yields null if the
     * switch id is absent, leaving toggleSwitch null instead of failing.
     */
    public static SwitchRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SwitchRowBinding((ConstraintLayout) root, root.findViewById(R.id.toggle_switch));
    }
}
