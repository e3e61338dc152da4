/*
 * Click listener for EnterHandicapFragment that picks a submit lambda by the index fixed at
 * construction and passes it, with the fragment, to A_2.y.
 */
package app.handicap;

import Yh.A_2;

import android.view.View;

import androidx.lifecycle.s0_2;

public final class ClickHandler implements View.OnClickListener {
  public final int index;

  public ClickHandler(EnterHandicapFragment enterHandicapFragment, int i) {
    this.index = i;
    this.owner = enterHandicapFragment;
  }

  public final EnterHandicapFragment owner;

  @Override
  public final void onClick(View view) {
    int i = this.index;
    EnterHandicapFragment enterHandicapFragment = this.owner;
    switch (i) {
      case 0:
        A_2.y(s0_2.j(enterHandicapFragment), null, null, new SubmitFirstLambda(enterHandicapFragment, null), 3);
        return;
      // Any index other than 0 takes this branch; the call matches case 0 except for the lambda.
      default:
        A_2.y(s0_2.j(enterHandicapFragment), null, null, new SubmitSecondLambda(enterHandicapFragment, null), 3);
        return;
    }
  }
}
