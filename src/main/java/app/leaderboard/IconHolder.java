package app.leaderboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconHolder extends V2.p0_2 {
    public ImageView icon;
    public TextView label;

    /**
     * The view fields start null and must be assigned before use.
     */
    public IconHolder(View view) {
        super(view);
    }
}
