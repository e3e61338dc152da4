package app.event.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dralatia.library.R;

/**
 * View binding of one settings row (layout view_settings_row): its icon, title, the badge that
 * asks for attention, the current selection on the right and the arrow of a row that opens a page.
 */
public final class RowBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView titleText;
    public final ImageView badgeIcon;
    public final TextView selection;
    public final ImageView arrowIcon;

    public RowBinding(View root, ImageView icon, TextView titleText, ImageView badgeIcon, TextView selection) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.badgeIcon = badgeIcon;
        this.selection = selection;
        this.arrowIcon = root.findViewById(R.id.row_arrow);
    }

    public static RowBinding bind(View root) {
        return new RowBinding(root, root.findViewById(R.id.row_icon), root.findViewById(R.id.row_title),
                root.findViewById(R.id.row_badge), root.findViewById(R.id.row_selection));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
