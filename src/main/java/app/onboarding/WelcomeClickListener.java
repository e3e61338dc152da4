package app.onboarding;

import android.view.View;

import com.dralatia.library.view.fragments.onboarding.WelcomeFragment;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int kind;
    public final WelcomeFragment fragment;

    public WelcomeClickListener(WelcomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 pick the first and second action senders. Any other value, not only 2,
        // starts WelcomeStartCollector. Each sender is built with a null continuation.
        switch (kind) {
            case 0:
                WelcomeFragment fragment2 = this.fragment;
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment2), null, null,
                        new WelcomeFirstActionSender(fragment2, null), 3);
                break;

            case 1:
                WelcomeFragment fragment = this.fragment;
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null,
                        new WelcomeSecondActionSender(fragment, null), 3);
                break;

            default:
                WelcomeFragment fragment3 = this.fragment;
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment3), null, null,
                        new WelcomeStartCollector(fragment3, null), 3);
                break;
        }

    }
}
