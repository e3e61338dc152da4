/*
 * Holds the views of a scrolling screen that mixes a ComposeView with nested bindings: three
 * SkillRowBinding rows, two ItemRowBinding items and two MaterialButtons. Nothing is looked up
 * here; callers pass ready-made children, and getRoot returns the ScrollView.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;

import com.dralatia.library.view.fragments.stats.SkillRowBinding;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ComposeScrollBinding implements ViewBinding {
    public final ComposeView composeView;
    public final MaterialButton firstButton;
    public final ItemRowBinding firstItem;
    public final SkillRowBinding firstRow;
    public final MaterialButton secondButton;
    public final ItemRowBinding secondItem;
    public final SkillRowBinding secondRow;
    public final ScrollView root;
    public final SkillRowBinding thirdRow;

    /**
     * Argument kinds interleave, so order matters: the ComposeView comes after the second row and
     * before the third, and each item binding is followed by a button.
     */
    public ComposeScrollBinding(ScrollView scrollView, SkillRowBinding componentHolder, SkillRowBinding componentHolder2, ComposeView composeView, SkillRowBinding componentHolder3, ItemRowBinding itemRowBinding, MaterialButton materialButton, ItemRowBinding itemRowBinding2, MaterialButton materialButton2) {
        this.root = scrollView;
        this.firstRow = componentHolder;
        this.secondRow = componentHolder2;
        this.composeView = composeView;
        this.thirdRow = componentHolder3;
        this.firstItem = itemRowBinding;
        this.firstButton = materialButton;
        this.secondItem = itemRowBinding2;
        this.secondButton = materialButton2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
