/*
 * NestedScrollView subclass adding nothing beyond the Context and AttributeSet constructor, which
 * lets it be inflated from layout XML.
 */
package app.functions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollContainer extends NestedScrollView {
    public NestedScrollContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
