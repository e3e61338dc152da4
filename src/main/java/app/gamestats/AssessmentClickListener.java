/*
 * Starts one of three loaders for an assessment details page when a view is clicked, with the
 * action code given at construction choosing which. Each loader is built around the same fragment
 * and passed, with two nulls and the value 3, to the same launching call.
 */
package app.gamestats;

import android.view.View;

import androidx.lifecycle.s0_2;

import com.dralatia.library.view.fragments.stats.AssessmentDetailsFragment;

public final class AssessmentClickListener implements View.OnClickListener {
    public final int action;
    public final AssessmentDetailsFragment fragment;
    public AssessmentClickListener(AssessmentDetailsFragment fragment, int action) {
      this.action = action;

        this.fragment = fragment;

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.action) {
          case 0: {
            AssessmentDetailsFragment fragment = this.fragment;
            Yh.A_2.y(s0_2.j(fragment), null, null, new AssessmentDetailsLoadTwo(fragment), 3);
            return;
          }
            case 1: {
            AssessmentDetailsFragment fragment = this.fragment;
            Yh.A_2.y(s0_2.j(fragment), null, null, new AssessmentDetailsLoadOne(fragment), 3);
            return;
            }
            // Any action other than 0 or 1, negative values included, lands here.
            default: {
            AssessmentDetailsFragment fragment1 = this.fragment;
            Yh.A_2.y(s0_2.j(fragment1), null, null, new AssessmentDetailsLoadThree(fragment1), 3);
            }
        }
    }
}
