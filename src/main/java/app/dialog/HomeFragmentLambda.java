package app.dialog;

import com.dralatia.library.view.fragments.HomeFragment;

import app.wifi.RequestHelpers;

/**
 * One invoke entry point for many callbacks; index is fixed at construction and picks the action.
 */
public final class HomeFragmentLambda implements Eg.a_2 {
    public final int index;
    public final HomeFragment fragment;

    public HomeFragmentLambda(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 13, including negative ones, falls to default and launches
        // HomeBannerCoroutine, so a new action needs its own case before default.
        switch (index) {
            case 0 -> {
                // Cases 0, 9, 11, 12 and default launch through launchInLifecycleScope; the others
                // launch directly on s0_2.j(fragment).
                RequestHelpers.launchInLifecycleScope(fragment, new HomeSignOutCoroutine(fragment, null));
                return rg.C_2.a;
            }
            case 1 -> {
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new HomeSuspendActionOne(fragment, null), 3);
                return rg.C_2.a;
            }
            case 2 -> {
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new HomeSuspendActionTwo(fragment, null), 3);
                return rg.C_2.a;
            }
            case 3 -> {
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new HomeSuspendActionThree(fragment, null), 3);
                return rg.C_2.a;
            }
            case 4 -> {
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new HomeSuspendActionFour(fragment, null), 3);
                return rg.C_2.a;
            }
            case 5 -> {
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new HomeSuspendActionFive(fragment, null), 3);
                return rg.C_2.a;
            }
            case 6 -> {
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new HomeSuspendActionSix(fragment, null), 3);
                return rg.C_2.a;
            }
            case 7 -> {
                // Cases 7 and 8 run the same coroutine and differ only in the string they pass.
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new RequesterNavigationCoroutine(fragment, "createEvent", null), 3);
                return rg.C_2.a;
            }
            case 8 -> {
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new RequesterNavigationCoroutine(fragment, "browseEvents", null), 3);
                return rg.C_2.a;
            }
            case 9 -> {
                RequestHelpers.launchInLifecycleScope(fragment, new HomeFragmentCoroutine(fragment, null));
                return rg.C_2.a;
            }
            case 10 -> {
                // Throws NullPointerException here if fragment is null, before anything is
                // launched.
                fragment.getClass();
                // Unlike the other cases, this launch is tied to the CREATED lifecycle state.
                RequestHelpers.launchScoped(fragment, androidx.lifecycle.y_2.CREATED, new HomeSuspendActionEight(fragment, null));
                return rg.C_2.a;
            }
            case 11 -> {
                RequestHelpers.launchInLifecycleScope(fragment, new HomeRefreshCoroutine(fragment, null));
                return rg.C_2.a;
            }
            case 12 -> {
                RequestHelpers.launchInLifecycleScope(fragment, new HomeLoadCoroutine(fragment, null));
                return rg.C_2.a;
            }
            case 13 -> {
                Yh.A_2.y(androidx.lifecycle.s0_2.j(fragment), null, null, new HomeSyncCoroutine(fragment, null), 3);
                return rg.C_2.a;
            }
            default -> {
                RequestHelpers.launchInLifecycleScope(fragment, new HomeBannerCoroutine(fragment, null));
                return rg.C_2.a;
            }
        }
    }
}
