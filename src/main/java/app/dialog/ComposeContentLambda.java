/*
 * Content lambda invoked with a composer and an int. It either only calls composer.skipToGroupEnd(), or it
 * renders PlayNowSection in mode 0 or PlayNowAltSection in other modes. The section receives a
 * click callback wrapping the fragment: a HomeFragmentLambda with mode 13 or 14, held in the
 * composer between calls.
 */
package app.dialog;

import app.ui5.PlayNowAltContent;
import app.ui5.PlayNowContent;

import com.dralatia.library.view.fragments.HomeFragment;

import androidx.compose.runtime.Composer;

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
                Composer composer = (Composer) obj;
                // Only the low two bits of the second argument are tested. For example, 6 & 3 = 2
                // takes the L() path when x() returns true, while 1 or 3 always render.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1337384953);
                    HomeFragment homeFragment = this.fragment;
                    boolean invalid = composer.changedInstance(homeFragment);
                    // Reuses the remembered callback unless the fragment changed
                    Object remembered = composer.rememberedValue();
                    // A new callback is built and stored when the composer reports a change of the
                    // fragment, or when nothing is remembered yet (Composer.Empty).
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new HomeFragmentLambda(homeFragment, 13);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    PlayNowContent.PlayNowSection(onClick, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Differs from mode 0 only in this constant, the callback mode 14 and the
                    // section drawn.
                    composer.startReplaceGroup(1337406290);
                    HomeFragment homeFragment = this.fragment;
                    boolean invalid = composer.changedInstance(homeFragment);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new HomeFragmentLambda(homeFragment, 14);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    PlayNowAltContent.PlayNowAltSection(onClick, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
