/*
 * Builds and keeps a MaterialButton's background as a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable (surface ShadowDrawable at index 0, main
 * ShadowDrawable at index 1) and whose mask is a separate, uninset ShadowDrawable of the same
 * shape. updateBackground creates this whole tree from the current fields and installs it;
 * setShapeAppearance, updateTint and the getters then work on the existing layers and return null
 * or skip while no tree exists. In this code cornerRadius sets the shapes' state.strokeWidth,
 * rippleColor the main stroke color, strokeColor the ripple color and strokeWidth the main layer's
 * shadow level.
 */
package button;

import shape.ShadowDrawable;
import shape.ShapeAppearance;
import shape.ShapeableLayer;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import ripple.RippleColors;

import app.ui5.ComposeUiUtils;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import compat.WeakCache;

public final class ButtonHelper {
    public int cornerRadius;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public ShadowDrawable rippleMask;
    public ShapeAppearance shapeModel;
    public int strokeInset;
    public ColorStateList strokeColor = null;
    public int strokeWidth = 0;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public final MaterialButton button;
    public boolean checkable = false;
    public boolean useThemeRipple = false;
    public boolean isSetup = false;
    public boolean updatePending;
    public boolean shouldDraw = true;

    public ButtonHelper(MaterialButton materialButton, ShapeAppearance shapeAppearance) {
        this.button = materialButton;
        this.shapeModel = shapeAppearance;
    }

    public final ShapeableLayer getInnerShapeDrawable() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // The tree from updateBackground gives the ripple two layers, content and mask, so layer 1
        // is returned; a third layer, if present, takes precedence. No ripple or fewer than two
        // layers gives null.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                return (ShapeableLayer) this.rippleDrawable.getDrawable(2);
            }
            return (ShapeableLayer) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    // true selects the surface layer (index 0), false the main layer (index 1)
    public final ShadowDrawable getBackgroundDrawable(boolean surface) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            // Assumes layer 0 is the InsetDrawable wrapping the LayerDrawable made by
            // updateBackground; any other drawable there throws ClassCastException.
            return (ShadowDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearance shapeAppearance) {
        // The model is stored even when no background exists yet, so the next updateBackground
        // builds all three shapes from it.
        this.shapeModel = shapeAppearance;
        if (getBackgroundDrawable(false) != null) {
            getBackgroundDrawable(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getBackgroundDrawable(true) != null) {
            getBackgroundDrawable(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getInnerShapeDrawable() != null) {
            getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public final void setInset(int top, int bottom) {
        WeakHashMap weakHashMap = WeakCache.cache;
        View view = this.button;
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        // Old insets are kept so padding moves only by the difference: padding top 10 with the
        // inset going from 4 to 6 becomes 10 + 6 - 4 = 12.
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // While isSetup is true the background is not rebuilt, so new insets reach the drawable
        // only on a later updateBackground; padding is adjusted in both cases.
        if (!this.isSetup) {
            updateBackground();
        }
        view.setPaddingRelative(paddingStart, (paddingTop + top) - oldTop, paddingEnd, (paddingBottom + bottom) - oldBottom);
    }

    public final void updateBackground() {
        ShadowDrawable shadowDrawable = new ShadowDrawable(this.shapeModel);
        MaterialButton materialButton = this.button;
        shadowDrawable.applyContext(materialButton.getContext());
        shadowDrawable.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            shadowDrawable.setTintMode(mode);
        }
        float f = this.cornerRadius;
        ColorStateList colorStateList = this.rippleColor;
        shadowDrawable.state.strokeWidth = f;
        shadowDrawable.invalidateSelf();
        shadowDrawable.setStrokeColor(colorStateList);
        ShadowDrawable shadowDrawable2 = new ShadowDrawable(this.shapeModel);
        shadowDrawable2.setTint(0);
        float f2 = this.cornerRadius;
        // 2130968897 is a theme attribute resource id
        int resolveViewThemeColor = this.useThemeRipple ? ComposeUiUtils.resolveViewThemeColor(materialButton, 2130968897) : 0;
        shadowDrawable2.state.strokeWidth = f2;
        shadowDrawable2.invalidateSelf();
        shadowDrawable2.setStrokeColor(ColorStateList.valueOf(resolveViewThemeColor));
        this.rippleMask = new ShadowDrawable(this.shapeModel);
        this.rippleMask.setTint(-1);
        ColorStateList rippleColors = RippleColors.toRippleColor(this.strokeColor);
        // Array order fixes the indices read by getBackgroundDrawable: shadowDrawable2 is the
        // surface at index 0, drawn beneath shadowDrawable at index 1.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{shadowDrawable2, shadowDrawable});
        int i = this.insetLeft;
        int i2 = this.insetTop;
        int i3 = this.insetRight;
        int i4 = this.insetBottom;
        // The insets shrink only the content; the mask is passed without them.
        RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, new InsetDrawable(layerDrawable, i, i2, i3, i4), this.rippleMask);
        // From here on the getters and updateTint see only this new tree.
        this.rippleDrawable = rippleDrawable;
        materialButton.setInternalBackground(rippleDrawable);
        ShadowDrawable backgroundDrawable = getBackgroundDrawable(false);
        // This resolves to shadowDrawable; setState copies the button's current drawable state
        // onto it.
        if (backgroundDrawable != null) {
            backgroundDrawable.setShadowLevel(this.strokeWidth);
            backgroundDrawable.setState(materialButton.getDrawableState());
        }
    }

    public final void updateTint() {
        int i = 0;
        ShadowDrawable backgroundDrawable = getBackgroundDrawable(false);
        ShadowDrawable backgroundDrawable2 = getBackgroundDrawable(true);
        // Only restyles existing layers and creates nothing; the surface is touched only when the
        // main layer exists, with the same stroke width and colors updateBackground uses.
        if (backgroundDrawable != null) {
            float f = this.cornerRadius;
            ColorStateList colorStateList = this.rippleColor;
            backgroundDrawable.state.strokeWidth = f;
            backgroundDrawable.invalidateSelf();
            backgroundDrawable.setStrokeColor(colorStateList);
            if (backgroundDrawable2 != null) {
                float f2 = this.cornerRadius;
                if (this.useThemeRipple) {
                    i = ComposeUiUtils.resolveViewThemeColor(this.button, 2130968897);
                }
                backgroundDrawable2.state.strokeWidth = f2;
                backgroundDrawable2.invalidateSelf();
                backgroundDrawable2.setStrokeColor(ColorStateList.valueOf(i));
            }
        }
    }
}
