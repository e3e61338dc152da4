/*
 * Packs the arguments of one of two render calls into a single SuspendFunction2. The constructor
 * used fixes mode, and invoke then calls ButtonLayout.render for mode 0 or TextFieldLayout.render
 * for mode 1. content and shape are stored as Object so both kinds of call fit. They are cast back
 * to the types that mode's constructor accepted. In both branches the changed mask is derived from
 * changedFlags, and flags is forwarded last.
 */
package app.highlight;

import app.dispatch.Composer;
import app.dispatch.ComposerSetters;
import app.controls.ButtonLayout;
import app.functions.Function0;
import app.functions.SuspendFunction2;
import app.modifier.Modifier;
import app.composable.ComposableContent;
import app.textfield.TextFieldLayout;
import app.textfield.TextFieldSlot;
import app.core.Unit;

public final class ModeLambda implements SuspendFunction2 {
    /**
     * Set only by the constructors, so it is 0 or 1 and matches the runtime types of content and
     * shape.
     */
    public final int mode;
    /**
     * Holds a ButtonVariant in mode 0 and a String in mode 1.
     */
    public final Object content;
    public final boolean enabled;
    public final boolean selected;
    /**
     * Holds a Modifier in mode 0 and a TextFieldSlot in mode 1.
     */
    public final Object shape;
    public final Function0 interactionSource;
    public final ComposableContent colors;
    public final int changedFlags;
    public final int flags;

    public ModeLambda(ButtonVariant content, Function0 interactionSource, boolean enabled, boolean selected, Modifier shape, ComposableContent colors, int changedFlags, int flags) {
        this.mode = 0;
        this.content = content;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    /**
     * The parameter order differs from the other constructor: enabled and selected come before
     * shape and interactionSource. The fields end up filled the same way.
     */
    public ModeLambda(String content, boolean enabled, boolean selected, TextFieldSlot shape, Function0 interactionSource, ComposableContent colors, int changedFlags, int flags) {
        this.mode = 1;
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any mode other than 0 takes the text-field branch, and since only 0 and 1 are ever set,
        // default means mode 1.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Bit 0 is forced on before updateChangedFlags, so changedFlags 6 becomes 7.
                int changed = ComposerSetters.updateChangedFlags(this.changedFlags | 1);
                ComposableContent colors = this.colors;
                int flags = this.flags;
                ButtonLayout.render((ButtonVariant) this.content, this.interactionSource, this.enabled, this.selected, (Modifier) this.shape, colors, composer, changed, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed2 = ComposerSetters.updateChangedFlags(this.changedFlags | 1);
                ComposableContent colors2 = this.colors;
                int flags2 = this.flags;
                TextFieldLayout.render((String) this.content, this.enabled, this.selected, (TextFieldSlot) this.shape, this.interactionSource, colors2, composer2, changed2, flags2);
                return Unit.INSTANCE;
        }
    }
}
