/*
 * Holds three untyped values plus a case index. When invoked as a Function2 with a composer and an
 * Integer, it casts those values to the types one of fifteen UI calls needs and makes that call.
 * Callers fix the case at construction. Two constructors differ in which parameter lands in
 * callback and which in argument, and the list constructor always sets case 12. Each branch passes
 * target, callback and argument in its own order, plus an int from A0.d_2.T, and returns
 * Unit.INSTANCE.
 */
package app.ui.callbacks;

import A0.r_2;

import app.assignment.AssignmentDetailsState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.viewmodel.ServiceContainer;

import app.ui5.GameModeContentKt;
import app.ui5.EventWidgets;
import app.ui5.SearchWidgets;
import app.ui5.AssignmentDetailsScreen;
import app.ui5.ListScreens;

import app.ui7.FollowScreens;
import app.ui7.ServiceScreens;
import app.ui7.QrCodeComposables;

import app.followers.FollowerItem;

import app.service.AppHelper;

import androidx.compose.ui.graphics.painter.Painter;

import app.dashboard.EnabledState;
import app.dashboard.DashboardListener;

import app.event3.RangeEvent2;

import app.golf.ui.ModalDateRangePickerState;
import app.golf.ui.DropdownItem;

import app.leaderboard2.LeaderboardComposablesKt;

import app.leaderboard3.UiState;
import app.leaderboard3.LeaderboardList;

import kotlin.Unit;

import app.stats.ui.StatsScreenKt;

import app.assessment.AssessmentCombinedState;

import app.dispatch2.ContentDefaults;

import j1.K_2;

import app.panels.DashboardPanel;

import app.gallery.ImageGallery;

import app.items.ItemRenderer;
import app.items.ItemData;

import java.util.ArrayList;
import java.util.List;

public final class DispatchLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int caseIndex;
    /**
     * Usually the model passed first. In case 5 it is a Function1, and in case 4 and the default
     * it is the object whose render method is called.
     */
    public final Object target;
    /**
     * Its type depends on the case: a second Function0 in cases 0, 2 and 13, and a String,
     * AppHelper, Painter, K_2, ItemData or I0.d_2 elsewhere.
     */
    public final Object argument;
    /**
     * Despite the name, it is not always a function. It holds a Modifier in cases 3, 8 and the
     * default, an EnabledState in case 4, a RangeEvent2 in case 5 and a Painter in case 9.
     */
    public final Object callback;

    /**
     * Here the second parameter fills argument and the third fills callback. The next constructor
     * takes them the other way round, so mixing the two constructors up swaps those values in
     * every branch.
     */
    public DispatchLambda(Object target, Object argument, Function0 callback, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    public DispatchLambda(Object target, Object callback, Object argument, int unused, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.callback = callback;
        this.argument = argument;
    }

    /**
     * Builds a case 12 instance: items, listener and content become target, callback and argument,
     * matching the casts that branch makes.
     */
    public DispatchLambda(ArrayList items, Function1 listener, I0.d_2 content, int unused) {
        this.caseIndex = 12;
        I0.d_2 empty = ContentDefaults.EMPTY;
        this.target = items;
        this.callback = listener;
        this.argument = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object callback = this.callback;
        Object target = this.target;
        Object argument = this.argument;
        int index = this.caseIndex;
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        // Casts happen only inside the chosen branch, so a value of the wrong type throws
        // ClassCastException there, while null passes the cast and reaches the callee. The
        // getClass call above throws on a null or non-Integer second argument.
        switch (index) {
            case 0:
                int changed = A0.d_2.T(1);
                Function0<Unit> first = (Function0) callback;
                Function0<Unit> second = (Function0) argument;
                AssignmentDetailsScreen.showAssignmentDetails((AssignmentDetailsState) target, first, second, composer, changed);
                return unit;
            case 1:
                int changed2 = A0.d_2.T(1);
                Function1<FollowerItem, Unit> listener = (Function1<FollowerItem, Unit>) callback;
                Function1<FollowerItem, Unit> listener2 = (Function1<FollowerItem, Unit>) argument;
                FollowScreens.followerRow((FollowerItem) target, listener, listener2, composer, changed2);
                return unit;
            case 2:
                int changed3 = A0.d_2.T(1);
                Function0 first2 = (Function0) callback;
                Function0 second2 = (Function0) argument;
                ServiceScreens.ServiceScreen((ServiceContainer) target, first2, second2, composer, changed3);
                return unit;
            case 3:
                // Cases 3 and 8 pass A0.d_2.T(49), case 4 passes T(385) and case 12 passes
                // T(3505); every other branch passes T(1).
                int changed4 = A0.d_2.T(49);
                Modifier modifier = (Modifier) callback;
                K_2 contentScale = (K_2) argument;
                ImageGallery.show((List) target, modifier, contentScale, composer, changed4);
                return unit;
            case 4:
                int changed5 = A0.d_2.T(385);
                EnabledState enabled = (EnabledState) callback;
                Function1<DashboardListener, Unit> listener3 = (Function1<DashboardListener, Unit>) argument;
                ((DashboardPanel) target).render(enabled, listener3, composer, changed5);
                return unit;
            case 5:
                int changed6 = A0.d_2.T(1);
                DashboardListener listener4 = (DashboardListener) argument;
                // The Function1 held in target goes first and the RangeEvent2 held in callback
                // second, reversing the usual roles of those fields.
                EventWidgets.renderEventRange((Function1) target, (RangeEvent2) callback, listener4, composer, changed6);
                return unit;
            case 6:
                int changed7 = A0.d_2.T(1);
                Function2 block = (Function2) argument;
                Function0<Unit> onClick = (Function0) callback;
                // Cases 6, 7, 10 and 11 pass argument before callback. Cases 0, 1, 2, 3, 8, 9 and
                // 13 pass callback first.
                GameModeContentKt.GameStatsContent((ModalDateRangePickerState) target, block, onClick, composer, changed7);
                return unit;
            case 7:
                int changed8 = A0.d_2.T(1);
                String text = (String) argument;
                Function0<Unit> onClick2 = (Function0) callback;
                SearchWidgets.renderSearchField((DropdownItem) target, text, onClick2, composer, changed8);
                return unit;
            case 8:
                int changed9 = A0.d_2.T(49);
                Modifier modifier2 = (Modifier) callback;
                AppHelper appHelper = (AppHelper) argument;
                QrCodeComposables.QrCodeImage((String) target, modifier2, appHelper, composer, changed9);
                return unit;
            case 9:
                int changed10 = A0.d_2.T(1);
                Painter painter = (Painter) callback;
                Painter painter2 = (Painter) argument;
                LeaderboardComposablesKt.IconTextRow((String) target, painter, painter2, composer, changed10);
                return unit;
            case 10:
                int changed11 = A0.d_2.T(1);
                Function1 listener5 = (Function1) argument;
                Function0<Unit> onClick3 = (Function0) callback;
                LeaderboardComposablesKt.LeaderboardContent((UiState) target, listener5, onClick3, composer, changed11);
                return unit;
            case 11:
                int changed12 = A0.d_2.T(1);
                Function1 listener6 = (Function1) argument;
                Function0<Unit> onClick4 = (Function0) callback;
                LeaderboardComposablesKt.LeaderboardSection((LeaderboardList) target, listener6, onClick4, composer, changed12);
                return unit;
            case 12:
                int changed13 = A0.d_2.T(3505);
                ArrayList list = (ArrayList) target;
                I0.d_2 empty = ContentDefaults.EMPTY;
                I0.d_2 content = (I0.d_2) argument;
                // Matches the layout the third constructor fills: an ArrayList target, a Function1
                // callback and I0.d_2 content in argument.
                ListScreens.show(list, (Function1) callback, content, composer, changed13);
                return unit;
            case 13:
                int changed14 = A0.d_2.T(1);
                Function0 first3 = (Function0) callback;
                Function0 second3 = (Function0) argument;
                StatsScreenKt.drawStatsContent((AssessmentCombinedState) target, first3, second3, composer, changed14);
                return unit;
            // Reached by caseIndex 14 or any value outside 0 through 13. target must be an
            // ItemRenderer, whose render method gets the Modifier, the ItemData and the composer.
            default:
                int changed15 = A0.d_2.T(1);
                ItemData itemData = (ItemData) argument;
                ((ItemRenderer) target).render((Modifier) callback, itemData, composer, changed15);
                return unit;
        }
    }
}
