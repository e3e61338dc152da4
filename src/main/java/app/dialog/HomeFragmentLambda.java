/*
 * Function0 dispatcher for HomeFragment: the index fixed at construction picks one of fifteen
 * actions, and each call to invoke starts that action's coroutine and returns Unit at once without
 * waiting. Launches take one of three routes: RequestHelpers.launchInViewScope, BuildersKt.launch
 * on the fragment's lifecycleScope with EmptyCoroutineContext and CoroutineStart.DEFAULT, or
 * RequestHelpers.Companion.launchScoped with a lifecycle state. The returned Job is dropped, so
 * only the scope can cancel the work.
 */
package app.dialog;

import com.dralatia.library.view.fragments.HomeFragment;

import app.wifi.RequestHelpers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeFragmentLambda implements Function0<Unit> {
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentLambda(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // index is final, so a given instance always triggers the same action, and invoking it
        // twice launches two independent coroutines.
        switch (index) {
            case 0 -> {
                // Cases 0, 9, 11, 12 and default launch through launchInLifecycleScope; the others
                // launch directly on the fragment's lifecycleScope.
                RequestHelpers.launchInViewScope(fragment, (scope, continuation) -> new HomeSignOutCoroutine(fragment).invoke(continuation));
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Direct launches run in the fragment's lifecycleScope, which is cancelled when
                // the fragment's lifecycle is destroyed, so these coroutines do not outlive the
                // fragment.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSuspendActionOne(fragment).invokeSuspend(continuation));
                return Unit.INSTANCE;
            }
            case 2 -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSuspendActionTwo(fragment).invokeSuspend(continuation));
                return Unit.INSTANCE;
            }
            case 3 -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSuspendActionThree(fragment).invokeSuspend(continuation));
                return Unit.INSTANCE;
            }
            case 4 -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSuspendActionFour(fragment).invokeSuspend(continuation));
                return Unit.INSTANCE;
            }
            case 5 -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSuspendActionFive(fragment).invokeSuspend(continuation));
                return Unit.INSTANCE;
            }
            case 6 -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSuspendActionSix(fragment).invokeSuspend(continuation));
                return Unit.INSTANCE;
            }
            case 7 -> {
                // Cases 7 and 8 share RequesterNavigationCoroutine and differ only in the string
                // key, createEvent here and browseEvents below; the third argument is null in
                // both.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequesterNavigationCoroutine(fragment, "createEvent", null));
                return Unit.INSTANCE;
            }
            case 8 -> {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequesterNavigationCoroutine(fragment, "browseEvents", null));
                return Unit.INSTANCE;
            }
            case 9 -> {
                // The events' first-time button: the join-event intent, as the profile completion's way back sends it.
                RequestHelpers.launchInViewScope(fragment, (scope, continuation) -> HomeSuspendCallCKt.HomeSuspendCallC(fragment, continuation));
                return Unit.INSTANCE;
            }
            case 10 -> {
                // fragment.getClass() only dereferences the fragment, so a null fragment throws
                // NullPointerException before the launch is scheduled.
                fragment.getClass();
                // This is the only case that passes a lifecycle state, Lifecycle.State.CREATED, to
                // launchScoped.
                RequestHelpers.Companion.launchScoped(fragment, Lifecycle.State.CREATED, (scope, continuation) -> new HomeSuspendActionEight(fragment).invokeSuspend(continuation));
                return Unit.INSTANCE;
            }
            case 11 -> {
                RequestHelpers.launchInViewScope(fragment, (scope, continuation) -> new HomeRefreshCoroutine(fragment).invoke(continuation));
                return Unit.INSTANCE;
            }
            case 12 -> {
                RequestHelpers.launchInViewScope(fragment, (scope, continuation) -> new HomeLoadCoroutine(fragment).invoke(continuation));
                return Unit.INSTANCE;
            }
            case 13 -> {
                // Case 13 also launches straight on lifecycleScope, but its coroutine starts
                // through invoke rather than invokeSuspend.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HomeSyncCoroutine(fragment).invoke(continuation));
                return Unit.INSTANCE;
            }
            // Every index outside 0 to 13, for example 14 or -1, falls through to the banner
            // coroutine.
            default -> {
                RequestHelpers.launchInViewScope(fragment, (scope, continuation) -> new HomeBannerCoroutine(fragment).invoke(continuation));
                return Unit.INSTANCE;
            }
        }
    }
}
