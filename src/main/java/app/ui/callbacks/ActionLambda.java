/*
 * Forwards one stored Function0 callback to one of thirteen static UI methods, chosen by a fixed
 * case index, whenever the object is invoked as a Function2. Each invoke call casts the first
 * argument to r_2 and checks that the second is an Integer. It then passes the callback, that r_2
 * value and an int from A0.d_2.T(1) to the selected method and returns Unit.INSTANCE. Both fields
 * are final, so an instance never changes its target after construction.
 */
package app.ui.callbacks;

import A0.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.ui5.AssignmentDetailsScreen;
import app.ui5.ComposeAndJsonUtils;
import app.ui5.PlayNowContent;
import app.ui5.PlayNowActions;
import app.ui5.ShotWidgets;
import app.ui5.SponsorScreens;

import app.ui7.ServiceScreens;
import app.ui7.PrivacyPolicyScreens;

import app.club.compose.ClubBag;

import app.text.ClickableText;

public final class ActionLambda implements Function2 {
    /**
     * Values 0 through 11 each select one callee; any other value, negative or larger, takes the
     * default branch and reaches PrivacyPolicyScreens.PrivacyPolicySettings.
     */
    public final int caseIndex;
    /**
     * Stored raw and passed unchanged as the first argument to whichever callee caseIndex selects;
     * it is treated as Function0<Unit> only at each call site.
     */
    public final Function0 callback;

    /**
     * Only caseIndex and callback are stored, and both are final, so every later invoke on this
     * instance calls the same method with the same callback.
     */
    public ActionLambda(int unused, int caseIndex, Function0 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        // A non-r_2 first argument throws ClassCastException here, before any branch runs; a null
        // passes the cast and reaches the callee.
        r_2 composer = (r_2) composerArg;
        ((Integer) changedArg).getClass();
        // The getClass call above throws on a null or non-Integer second argument. Its value is
        // never forwarded: each branch passes A0.d_2.T(1) in its place.
        switch (index) {
            case 0:
                int changed = A0.d_2.T(1);
                Function0<Unit> callback = this.callback;
                AssignmentDetailsScreen.showRetryPrompt(callback, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = A0.d_2.T(1);
                Function0<Unit> callback2 = this.callback;
                AssignmentDetailsScreen.playNowButton(callback2, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = A0.d_2.T(1);
                Function0<Unit> callback3 = this.callback;
                ComposeAndJsonUtils.findRangesNearMeButton(callback3, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = A0.d_2.T(1);
                Function0<Unit> callback4 = this.callback;
                SponsorScreens.AddClubButton(callback4, composer, changed4);
                return Unit.INSTANCE;
            case 4:
                int changed5 = A0.d_2.T(1);
                Function0<Unit> callback5 = this.callback;
                SponsorScreens.ActionButton(callback5, composer, changed5);
                return Unit.INSTANCE;
            case 5:
                int changed6 = A0.d_2.T(1);
                Function0<Unit> callback6 = this.callback;
                ClubBag.ClubBagToolbar(callback6, composer, changed6);
                return Unit.INSTANCE;
            case 6:
                int changed7 = A0.d_2.T(1);
                Function0<Unit> callback7 = this.callback;
                ServiceScreens.ServiceHeader(callback7, composer, changed7);
                return Unit.INSTANCE;
            case 7:
                int changed8 = A0.d_2.T(1);
                Function0<Unit> callback8 = this.callback;
                ServiceScreens.ServiceFooter(callback8, composer, changed8);
                return Unit.INSTANCE;
            case 8:
                int changed9 = A0.d_2.T(1);
                Function0<Unit> callback9 = this.callback;
                PlayNowContent.PlayNowSection(callback9, composer, changed9);
                return Unit.INSTANCE;
            case 9:
                int changed10 = A0.d_2.T(1);
                Function0<Unit> callback10 = this.callback;
                PlayNowActions.show(callback10, composer, changed10);
                return Unit.INSTANCE;
            case 10:
                int changed11 = A0.d_2.T(1);
                Function0<Unit> callback11 = this.callback;
                ClickableText.ClickableTextRow(callback11, composer, changed11);
                return Unit.INSTANCE;
            case 11:
                int changed12 = A0.d_2.T(1);
                Function0<Unit> callback12 = this.callback;
                ShotWidgets.show(callback12, composer, changed12);
                return Unit.INSTANCE;
            // Example: caseIndex 12 and caseIndex -1 both land here.
            default:
                int changed13 = A0.d_2.T(1);
                Function0<Unit> callback13 = this.callback;
                PrivacyPolicyScreens.PrivacyPolicySettings(callback13, composer, changed13);
                return Unit.INSTANCE;
        }
    }
}
