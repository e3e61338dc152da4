/*
 * Captures every argument of one PrimaryButton.render call so the call can be replayed later.
 * invoke takes a Composer and an Integer, derives a changed mask from flags, and forwards the
 * stored values in the same order. It returns Unit.INSTANCE, so the caller gets no value back.
 */
package app.highlight;

import app.dispatch.Composer;
import app.dispatch.ComposerSetters;
import app.functions.Function0;
import app.functions.SuspendFunction2;
import app.modifier.Modifier;
import app.button.PrimaryButton;
import app.composable.ComposableContent;
import app.core.Unit;

public final class HighlightLambda implements SuspendFunction2 {
    public final String text;
    public final ButtonVariant highlightStyle;
    public final ClubItem onClick;
    public final Modifier shape;
    public final Integer width;
    public final Integer height;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 interactionSource;
    public final ComposableContent colors;
    public final int flags;
    public final int changedFlags;

    public HighlightLambda(String text, ButtonVariant highlightStyle, ClubItem onClick, Modifier shape, Integer width, Integer height, boolean enabled, boolean selected, Function0 interactionSource, ComposableContent colors, int flags, int changedFlags) {
        this.text = text;
        this.highlightStyle = highlightStyle;
        this.onClick = onClick;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The casts fail fast: a first argument that is not a Composer throws ClassCastException,
        // and a null or non-Integer second argument throws before anything renders. The Integer's
        // value itself is never read.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The changed mask comes from the stored flags with bit 0 forced on, so flags 4 becomes 5
        // before updateChangedFlags. changedFlags is passed through untouched as the last
        // argument.
        int changed = ComposerSetters.updateChangedFlags(this.flags | 1);
        ComposableContent colors = this.colors;
        int changedFlags = this.changedFlags;
        PrimaryButton.render(this.text, this.highlightStyle, this.onClick, this.shape, this.width, this.height, this.enabled, this.selected, this.interactionSource, colors, composer, changed, changedFlags);
        return Unit.INSTANCE;
    }
}
