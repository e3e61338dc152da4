/*
 * Data-less Callback intent, shared through the INSTANCE field.
 */
package app.onboarding.skilllevel;

import app.mvi.Callback;

public final class NoneIntent
implements Callback {
    public static final NoneIntent INSTANCE = new NoneIntent();
}
