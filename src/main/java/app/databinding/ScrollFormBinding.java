/*
 * Binds a settings form inside a ScrollView: seven RowBinding rows, several text views, a
 * ComposeView and a MaterialButton. inflate looks up each child by id, wraps the row views with
 * RowBinding.bind and passes everything in the constructor's parameter order, which alone ties
 * each id to a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.event.store.RowBinding;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import com.dralatia.library.R;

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
     * Parameter order is six row bindings, then messageText, the ComposeView, the button,
     * captionText, a seventh row binding as iconView, labelText and hintText.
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

    /** Inflates the settings screen (layout fragment_profile) and binds its views in the constructor's order. */
    public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters here. Attaching happens in the next step when
        // attachToParent is true, and then parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Field names do not follow the ids: settings_row becomes titleView, units_row iconView,
        // game_version_text messageText, terms_link captionText, privacy_link labelText and
        // version_text hintText. The root must be a ScrollView.
        return new ScrollFormBinding((ScrollView) root,
                RowBinding.bind(root.findViewById(R.id.settings_row)),
                RowBinding.bind(root.findViewById(R.id.communications_row)),
                RowBinding.bind(root.findViewById(R.id.connections_row)),
                RowBinding.bind(root.findViewById(R.id.edit_profile_row)),
                RowBinding.bind(root.findViewById(R.id.feedback_row)),
                RowBinding.bind(root.findViewById(R.id.language_row)),
                root.findViewById(R.id.game_version_text),
                root.findViewById(R.id.account_compose_view),
                root.findViewById(R.id.log_out_button),
                root.findViewById(R.id.terms_link),
                RowBinding.bind(root.findViewById(R.id.units_row)),
                root.findViewById(R.id.privacy_link),
                root.findViewById(R.id.version_text));
    }
}
