/*
 * Drawable that paints a background layer, tints what it painted with overlayColor, and then
 * paints a foreground layer on top. Both layers receive every bounds change together. Alpha and
 * colour filters are not supported and throw when set.
 */
package app.ui2;

import android.content.Context;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class LayeredIconDrawable extends Drawable {
    /**
     * -1 is opaque white as an ARGB int; with SRC_IN, only the pixels that the background already
     * covered take this colour.
     */
    public int overlayColor = -1;
    public final Drawable background;
    public final Drawable foreground;

    public LayeredIconDrawable(Context context) {
        // Both layers are loaded from the context's resources once, at construction.
        this.background = context.getDrawable(0x7F080084);
        this.foreground = context.getDrawable(0x7F080085);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.background.draw(canvas);
        // Tints what the background drew before the foreground goes on top.
        canvas.drawColor(this.overlayColor, PorterDuff.Mode.SRC_IN);
        this.foreground.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        // PixelFormat.TRANSLUCENT
        return -3;
    }

    @Override
    public final boolean getPadding(Rect padding) {
        // Padding comes from the background layer only.
        return this.background.getPadding(padding);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Any call throws, so this drawable cannot be faded through setAlpha.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        // Both layers get the same bounds so the foreground lines up over the tinted background.
        this.background.setBounds(left, top, right, bottom);
        this.foreground.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(Rect bounds) {
        this.background.setBounds(bounds);
        this.foreground.setBounds(bounds);
    }
}
