/*
 * Content lambda invoked with a composer and an int. It either only calls composer.L(), or it
 * renders PlayNowSection in mode 0 or PlayNowAltSection in other modes. The section receives a
 * click callback wrapping the fragment: a HomeFragmentLambda with mode 13 or 14, held in the
 * composer between calls.
 */
package app.dialog;

import app.ui5.PlayNowAltContent;
import app.ui5.PlayNowContent;

import com.dralatia.library.view.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int mode;
    public final HomeFragment fragment;

    public ComposeContentLambda(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                A0.r_2 composer = (A0.r_2) obj;
                // Only the low two bits of the second argument are tested. For example, 6 & 3 = 2
                // takes the L() path when x() returns true, while 1 or 3 always render.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    composer.Q(1337384953);
                    HomeFragment homeFragment = this.fragment;
                    boolean invalid = composer.h(homeFragment);
                    // Reuses the remembered callback unless the fragment changed
                    Object remembered = composer.G();
                    // A new callback is built and stored with a0 when h reports true for the
                    // fragment, or when G() returns the sentinel A0.m_2.a.
                    if (invalid || remembered == A0.m_2.a) {
                        remembered = new HomeFragmentLambda(homeFragment, 13);
                        composer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    PlayNowContent.PlayNowSection(onClick, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                A0.r_2 composer = (A0.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // Differs from mode 0 only in this constant, the callback mode 14 and the
                    // section drawn.
                    composer.Q(1337406290);
                    HomeFragment homeFragment = this.fragment;
                    boolean invalid = composer.h(homeFragment);
                    Object remembered = composer.G();
                    if (invalid || remembered == A0.m_2.a) {
                        remembered = new HomeFragmentLambda(homeFragment, 14);
                        composer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.p(false);
                    PlayNowAltContent.PlayNowAltSection(onClick, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
