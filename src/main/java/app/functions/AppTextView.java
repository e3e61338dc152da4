/*
 * AppCompatTextView subclass offering only the Context and AttributeSet constructor used for
 * inflation.
 */
package app.functions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class AppTextView extends AppCompatTextView {
    public AppTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
