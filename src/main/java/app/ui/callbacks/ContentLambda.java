/*
 * Draws one of nine fixed pieces of UI around a single Function0 content callback, chosen by
 * caseIndex, each time the object is invoked as a Function2 with a composer and an Integer change
 * mask. Every branch first tests the mask and composer.x() and calls composer.L() instead of
 * drawing when both hold. Otherwise it hands the callback to a button, link, overlay or icon call.
 * Case 1 builds a nested ContentLambda set to case 0. The default case reuses a LambdaInvoker it
 * gets back from the composer unless it has to build a new one.
 */
package app.ui.callbacks;

import A0.m_2;
import A0.r_2;

import app.theme.PaddingTokens;
import app.theme.StatusPalette;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import I0.i;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.ui5.GameModeContentKt;
import app.ui5.CollectionUtils;
import app.ui5.SponsorScreens;
import app.ui5.AssignmentDetailsScreen;
import app.ui5.OverlayState;
import app.ui5.EventsComposables;
import app.ui5.ComposePlaceholderUtils;

import kotlin.Unit;

import app.highlight.ButtonSize;
import app.highlight.ButtonVariant;

import app.cards.LambdaInvoker;

import x0.I0_2;

public final class ContentLambda implements Function2 {
    public final int caseIndex;
    public final Function0 content;

    /**
     * content is passed on as is in most branches; case 1 gives it to a nested instance instead,
     * and the default case wraps it in a LambdaInvoker.
     */
    public ContentLambda(Function0 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier.Companion companion = Modifier.Companion;
        Function0<Unit> content = this.content;
        Unit unit = Unit.INSTANCE;
        // Every case skips to the group end when nothing changed and the composer is skipping.
        switch (this.caseIndex) {
            case 0:
                r_2 composer = (r_2) composerArg;
                // Only the low two bits of the mask are tested. A mask of 2 or 6 gives 2 and then
                // depends on x(), while 0, 1 or 3 always take the drawing branch.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    AssignmentDetailsScreen.playNowButton(content, composer, 0);
                }
                return unit;
            case 1:
                r_2 composer2 = (r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // When invoked, the nested ContentLambda(content, 0) calls
                    // AssignmentDetailsScreen.playNowButton with this same content. It goes to i.b
                    // together with the constant and composer2, and errorContent receives i.b's
                    // result.
                    ComposePlaceholderUtils.errorContent(i.b(248070804, new ContentLambda(content, 0), composer2), composer2, 6);
                }
                return unit;
            case 2:
                r_2 composer3 = (r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.x()) {
                    composer3.L();
                } else {
                    ButtonVariant variant = ButtonVariant.Primary;
                    // Cases 2 and 6 differ only in ButtonSize, Medium here and Small there, and in
                    // the drawable id passed.
                    CollectionUtils.ActionButton(ButtonSize.Medium, 2131231279, false, false, this.content, composer3, 54);
                }
                return unit;
            case 3:
                r_2 composer4 = (r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.x()) {
                    composer4.L();
                } else {
                    SponsorScreens.ActionButton(content, composer4, 0);
                }
                return unit;
            case 4:
                r_2 composer5 = (r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.x()) {
                    composer5.L();
                } else {
                    OverlayState.OverlayContent(EventsComposables.getStringRes(2132017369, composer5), content, composer5, 0);
                }
                return unit;
            case 5:
                r_2 composer6 = (r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.x()) {
                    composer6.L();
                } else {
                    GameModeContentKt.LinkText(EventsComposables.getStringRes(2132017349, composer6), false, this.content, composer6, 0, 2);
                }
                return unit;
            case 6:
                r_2 composer7 = (r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.x()) {
                    composer7.L();
                } else {
                    ButtonVariant variant = ButtonVariant.Primary;
                    CollectionUtils.ActionButton(ButtonSize.Small, 2131231398, false, false, this.content, composer7, 54);
                }
                return unit;
            case 7:
                r_2 composer8 = (r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer8.x()) {
                    composer8.L();
                } else {
                    // content goes straight into the modifier through a_2.e, on top of c_2.j
                    // applied with PaddingTokens.Standard, rather than into I0_2.a itself.
                    Modifier modifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.j(companion, PaddingTokens.Standard), false, null, content, 7);
                    I0_2.a(OverlayState.OverlayIcon(2131231420, composer8, 0), null, modifier, StatusPalette.Accent, composer8, 48, 0);
                }
                return unit;
            default:
                r_2 composer9 = (r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer9.x()) {
                    composer9.L();
                } else {
                    Painter painter = OverlayState.OverlayIcon(2131231275, composer9, 0);
                    long color = StatusPalette.Accent;
                    // Remembered click handler, rebuilt when content changes.
                    composer9.Q(2026542133);
                    // A new LambdaInvoker(content, 9) is built and passed to a0 only when
                    // f(content) returns true or G() yields m_2.a. Otherwise the object G()
                    // returned becomes onClick. The sequence sits between Q(2026542133) above and
                    // p(false) below.
                    boolean changed = composer9.f(content);
                    Object rememberedValue = composer9.G();
                    if (changed || rememberedValue == m_2.a) {
                        rememberedValue = new LambdaInvoker(content, 9);
                        composer9.a0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer9.p(false);
                    // This has the same call shape as case 7, with Accent colour and flags 48 and
                    // 0. Here, though, the modifier gets the wrapper built above instead of
                    // content and carries no padding.
                    I0_2.a(painter, null, androidx.compose.foundation.a_2.e(companion, false, null, onClick, 7), color, composer9, 48, 0);
                }
                return unit;
        }
    }
}
