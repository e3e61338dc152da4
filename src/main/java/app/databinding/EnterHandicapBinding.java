/*
 * Holds the enter-handicap views as public final fields set once by the constructor; inflate
 * creates the layout from the shared library's resources and finds each view by id inside it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.form.FormField;
import com.dralatia.library.view.customViews.SkillLevelView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * The enter-handicap page's views (layout enter_handicap): the handicap field, the skill level it
 * gives (shown through the group) and the page's button.
 */
public final class EnterHandicapBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FormField textInput;
    public final Group group;
    public final SkillLevelView skillLevelView;
    public final MaterialButton button;

    /**
     * Takes views already found; nothing is inflated or checked here.
     */
    public EnterHandicapBinding(ConstraintLayout root, FormField textInput, Group group, SkillLevelView skillLevelView, MaterialButton button) {
        this.root = root;
        this.textInput = textInput;
        this.group = group;
        this.skillLevelView = skillLevelView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates layout enter_handicap into [parent]. */
    public static EnterHandicapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout parameters;
        // the add happens below only when attachToParent is true.
        View root = inflater.inflate(com.dralatia.library.R.layout.enter_handicap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids come from com.dralatia.library.R, the same resources the layout was inflated
        // from, and are searched only under root.
        return new EnterHandicapBinding((ConstraintLayout) root, root.findViewById(com.dralatia.library.R.id.text_input),
                root.findViewById(com.dralatia.library.R.id.group), root.findViewById(com.dralatia.library.R.id.skill_level_view),
                root.findViewById(com.dralatia.library.R.id.button));
    }
}
