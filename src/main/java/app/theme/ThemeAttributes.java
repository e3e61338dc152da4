/*
 * Reads an on/off flag, three theme colors and the display density once from a Context, then uses
 * them to shade colors by elevation. Missing attributes fall back to false and 0.
 */
package app.theme;

import app.holder.ColorOps;
import app.ui5.ComposeUiUtils;
import app.ui7.ThemeFlags;

import android.content.Context;
import android.graphics.Color;

public final class ThemeAttributes {
    public final boolean enabled;
    public final int primaryColor;
    public final int accentColor;
    public final int shadowColor;
    public final float density;
    /**
     * Math.round of 5.1000000000000005 gives 5, used as the accent's alpha out of 255.
     */
    public static final int DEFAULT_ROUNDING = (int) Math.round(5.1000000000000005);

    public ThemeAttributes(Context context) {
        boolean isEnabled = ThemeFlags.readBoolean(context, 2130969032, false);
        int primary = ComposeUiUtils.resolveThemeColor(context, 2130969031, 0);
        int accent = ComposeUiUtils.resolveThemeColor(context, 2130969030, 0);
        int shadow = ComposeUiUtils.resolveThemeColor(context, 2130968897, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.enabled = isEnabled;
        this.primaryColor = primary;
        this.accentColor = accent;
        this.shadowColor = shadow;
        this.density = density;
    }

    /** Shades a color that matches the themed shadow color according to the given elevation. */
    public final int applyAlpha(int color, float elevationDp) {
        // Colors are compared with their alpha forced to opaque, so any alpha variant of the
        // shadow color qualifies; every other color comes back unchanged.
        if (!enabled || ColorOps.withAlpha(color, 0xff) != shadowColor) {
            return color;
        }
        float density = this.density;
        float factor;
        // Example: elevationDp 2 at density 2 gives log1p(1) ≈ 0.693, so factor ≈ (2 + 3.12) / 100
        // ≈ 0.051; a zero or negative input gives 0, and the cap of 1 applies only once the log
        // exceeds about 21.8.
        if (!(density <= 0.0F) && !(elevationDp <= 0.0F)) {
            float scaled = (float) Math.log1p(elevationDp / density);
            factor = Math.min((2.0F + scaled * 4.5F) / 100.0F, 1.0F);
        } else {
            factor = 0.0F;
        }
        int existingAlpha = Color.alpha(color);
        int opaqueBase = ColorOps.withAlpha(color, 0xff);
        int shaded = ComposeUiUtils.applyAlphaFactor(factor, opaqueBase, this.primaryColor);
        if (factor > 0.0F && this.accentColor != 0) {
            int tinted = ColorOps.withAlpha(this.accentColor, DEFAULT_ROUNDING);
            shaded = ColorOps.compositeOver(tinted, shaded);
        }
        // The result keeps the input's original alpha, because all blending ran on an opaque copy.
        return ColorOps.withAlpha(shaded, existingAlpha);
    }
}
