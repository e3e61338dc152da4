/*
 * One layout-change listener class shared by four behaviours, selected by kind, with target cast
 * to the type each one expects. Kinds 0, 2 and 3 remove themselves on the first callback, so they
 * act only once, after the next layout. Kind 1 stays attached and re-fits an overlay on every
 * layout.
 */
package app.clubs.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import app.overlay.OverlayHolder;
import app.databinding.ListBinding;
import app.databinding.RankingPanelBinding;
import app.ui.style.ScrollHolder;
import app.ui4.LayoutNotifier;
import app.drawable.OverlayDrawable;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
        switch (kind) {
            case 0:
                ScrollHolder scrollHolder = (ScrollHolder) target;
                v.removeOnLayoutChangeListener(this);
                ((NestedScrollView) scrollHolder.scrollView).u(0, 2000, false);
                return;
            case 1:
                OverlayHolder overlayHolder = (OverlayHolder) target;
                View line = overlayHolder.anchorView;
                // Only a visible anchor that has an overlay is updated; the overlay's bounds come
                // from the anchor's drawing rect before it is attached to the anchor.
                if (line.getVisibility() == View.VISIBLE) {
                    OverlayDrawable drawable = overlayHolder.overlay;
                    if (drawable != null) {
                        Rect rect = new Rect();
                        line.getDrawingRect(rect);
                        drawable.setBounds(rect);
                        drawable.attach(line, null);
                    }
                }
                return;
            case 2:
                v.removeOnLayoutChangeListener(this);
                LayoutNotifier layoutManager = ((ListBinding) target).list.getLayoutManager();
                if (layoutManager != null) {
                    // Without a layout manager there is nothing to reset; otherwise the list is
                    // moved back to position 0.
                    layoutManager.moveToPosition(0);
                    return;
                }
                return;
            case 3:
                v.removeOnLayoutChangeListener(this);
                RankingPanelBinding binding = (RankingPanelBinding) target;
                // Copies the counter panel's height into the overlay's layout params; the height
                // is read right after layout, so it is the measured value. The params are set
                // again so that the overlay is laid out with the new height.
                int height = ((LinearLayout) binding.counterPanel.root).getHeight();
                ViewGroup.LayoutParams params = binding.overlayLayout.getLayoutParams();
                params.height = height;
                binding.overlayLayout.setLayoutParams(params);
                return;
            default:
                throw null;
        }
    }
}
