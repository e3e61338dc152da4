/*
 * Click handler for the add-club screen that calls onBackPressed() on every click.
 */
package app.clubs.ui;

import android.view.View;

import com.dralatia.library.view.activities.AddClubActivity;

public final class AddClubClickListener implements View.OnClickListener {
    public final int kind;

    public AddClubClickListener(AddClubActivity addClubActivity, int kind) {
        
        this.kind = kind;
        this.activity = addClubActivity;
    }

    public final AddClubActivity activity;

    @Override
    public final void  onClick(View view) {
        // Kind 0 and any other kind run identical code, so kind never changes the result.
        if (this.kind != 0) {
            this.activity.onBackPressed();
            return;
        }
        this.activity.onBackPressed();
    }
}
