package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.event.store.RowBinding;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one scrolling form layout; nothing here inflates them or checks them for
 * null.
 */
public final class ScrollFormBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final TextView captionText;
    public final ComposeView composeView;
    public final RowBinding detailView;
    public final RowBinding extraView;
    public final RowBinding footerView;
    public final TextView hintText;
    public final RowBinding iconView;
    public final TextView labelText;
    public final TextView messageText;
    public final ScrollView root;
    public final RowBinding subtitleView;
    public final RowBinding titleView;
    public final RowBinding valueView;

    /**
     * Seven arguments share the type RowBinding, so the compiler can't catch a swap. Positions two
     * to seven fill titleView through footerView in order, and the twelfth fills iconView.
     */
    public ScrollFormBinding(ScrollView scrollView, RowBinding rowBinding, RowBinding rowBinding2, RowBinding rowBinding3, RowBinding rowBinding4, RowBinding rowBinding5, RowBinding rowBinding6, TextView textView, ComposeView composeView, MaterialButton materialButton, TextView textView2, RowBinding rowBinding7, TextView textView3, TextView textView4) {
        this.root = scrollView;
        this.titleView = rowBinding;
        this.subtitleView = rowBinding2;
        this.detailView = rowBinding3;
        this.valueView = rowBinding4;
        this.extraView = rowBinding5;
        this.footerView = rowBinding6;
        this.messageText = textView;
        this.composeView = composeView;
        this.actionButton = materialButton;
        this.captionText = textView2;
        this.iconView = rowBinding7;
        this.labelText = textView3;
        this.hintText = textView4;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
