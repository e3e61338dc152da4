/*
 * Contract a list view uses to count, type, bind and select items and to find each item's header
 * position and layout.
 */
package app.ui6;

import android.view.View;

public interface ItemAdapter {
    int getItemCount();

    int getItemViewType(int i);

    boolean isSelectable(int i);

    void bindView(View itemView, int i);

    int getHeaderPositionForItem(int i);

    int getHeaderLayout();
}
