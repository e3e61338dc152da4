/*
 * Fires a banner dismissal when a countdown expires. The constructor passes the duration to
 * CountdownTimer, and onTick uses mode to pick one of two banner view kinds. Both paths pass the
 * handler's stored DisplayResult to its result listener. The ThomasBannerView path also cancels
 * the presenter's coroutine scope and resets the shared EmptyViewModel.
 */
package app.banner;

import app.core3.ExecutorTask;

import app.tasks.PostedAction;

import app.form.flow.EmptyViewModel;

import app.form.flow.BannerPresenter;

import app.form.flow.BannerViewListener;

import app.ui.style.CountdownTimer;

import android.view.ViewGroup;

import com.urbanairship.android.layout.ui.ThomasBannerView;

import coroutines.CoroutineLauncher;

import display.BannerDisplayHandler;

import events.DisplayResult;

import holder.TypedHolder;

import scheduling.TaskPoster;

// UA IAM VIEW / ASYNC DISMISS TASK
public final class AsyncDismissTask extends CountdownTimer {
    public final ViewGroup group;
    /**
     * Selects the branch in onTick: 0 expects group to be a com.urbanairship.iam.view.b_2, and any
     * other value expects a ThomasBannerView; a mismatch throws ClassCastException.
     */
    public final int mode;

    public AsyncDismissTask(ViewGroup group, long millis, int mode) {
        super(millis);
        this.mode = mode;
        this.group = group;
    }

    @Override
    public final void onTick() {
        switch (this.mode) {
            case 0:
                com.urbanairship.iam.view.b_2 bannerView = (com.urbanairship.iam.view.b_2) this.group;
                bannerView.d(true);
                ClubItem layoutController = bannerView.i;
                // Without a controller nothing is posted, and the early return also skips the
                // result listener.
                if (layoutController == null) {
                    return;
                }
                BannerDisplayHandler displayHandler = (BannerDisplayHandler) ((TypedHolder) layoutController).target;
                TaskPoster poster = displayHandler.poster;
                // The action is posted only when a poster exists, but the result is reported
                // either way.
                if (poster != null) {
                    poster.post(new PostedAction(1, poster));
                }
                DisplayResult result = displayHandler.displayResult;
                displayHandler.resultListener.onResult(result);
                return;
            default:
                ThomasBannerView thomasBannerView = (ThomasBannerView) this.group;
                BannerViewListener listener = thomasBannerView.C;
                // With no listener the result is not reported and the scope is left alone, yet
                // m(true, false) below still runs.
                if (listener != null) {
                    BannerPresenter presenter = (BannerPresenter) ((ExecutorTask) listener).target;
                    DisplayResult displayResult = presenter.displayResult;
                    presenter.resultListener.onResult(displayResult);
                    CoroutineLauncher.cancel(presenter.scope);
                    EmptyViewModel.INSTANCE.reset();
                }
                thomasBannerView.m(true, false);
                return;
        }
    }
}
