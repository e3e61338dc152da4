/*
 * Reacts to asynchronous font loading for two kinds of target. Kind 0 re-applies a Chip's text
 * once a typeface arrives, so the text is measured and drawn with the new font. Any other kind
 * marks a CourseLoader as loaded and asks its CourseSource, if the reference still returns one, to
 * load. That happens on failure and on a success whose flag is false.
 */
package ui.chips;

import app.widget.CourseLoader;
import app.widget.CourseSource;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.ui7.FontResourceCallback;

public final class TypefaceCallbackHandler extends FontResourceCallback {
    public final int kind;
    public final Object target;

    public TypefaceCallbackHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void noOp(int i) {
    }

    @Override
    public final void onFontRequestFailed(int i) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // loaded is set before the source is looked up, so the loader counts as loaded
                // even when sourceRef.get() returns null and nothing else happens.
                CourseLoader pendingLoad = (CourseLoader) this.target;
                pendingLoad.loaded = true;
                CourseSource courseSource = (CourseSource) pendingLoad.sourceRef.get();
                if (courseSource != null) {
                    courseSource.load();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface, boolean z) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                // When the content draws text, its stored text is reused; otherwise the view's
                // current text is set again, so setText runs with the new font either way.
                boolean z2 = chip.e.drawsText;
                CharSequence charSequence = chip.e.text;
                if (!z2) {
                    charSequence = chip.getText();
                }
                chip.setText(charSequence);
                // requestLayout and invalidate are both needed, because new glyph widths can
                // change the chip's size as well as its pixels.
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A true flag is ignored here; only a false flag marks the loader and triggers the
                // load.
                if (!z) {
                    CourseLoader pendingLoad = (CourseLoader) this.target;
                    pendingLoad.loaded = true;
                    CourseSource courseSource = (CourseSource) pendingLoad.sourceRef.get();
                    if (courseSource != null) {
                        courseSource.load();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
