/*
 * Binds either of two layouts through one class, recording which one in variant. Where the two
 * constructors store different kinds of view under the same name, the field is typed only as View
 * or ViewGroup, so readers must know the variant before casting. getRoot picks the root field by
 * variant.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.maps.MapView;
import com.dralatia.library.view.customViews.LoadingOverlay;

import androidx.viewbinding.ViewBinding;

public final class MapOverlayBinding implements ViewBinding {

    // 0 for the map layout rooted in a FrameLayout, 1 for the layout rooted in a LinearLayout
    public final int variant;

    /**
     * In variant 0 this is the FrameLayout root; in variant 1 it is a LinearLayout other than the
     * root.
     */
    public final ViewGroup container;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final TextView subtitleText;

    public final TextView descriptionText;

    /**
     * An AppCompatImageView in variant 0 and a RelativeLayout in variant 1; secondIcon follows the
     * same pattern, while thirdIcon becomes a TextView in variant 1.
     */
    public final View firstIcon;

    public final TextView firstLabel;

    public final TextView firstValue;

    public final View secondIcon;

    public final TextView secondLabel;

    public final View thirdIcon;

    public final TextView thirdLabel;

    /**
     * A LoadingOverlay in variant 0 and a RelativeLayout in variant 1.
     */
    public final ViewGroup overlay;

    /**
     * A MapView in variant 0 and a TextView in variant 1.
     */
    public final View extraView;

    public final TextView footerText;

    public final TextView noteText;

    public final TextView statusText;

    public MapOverlayBinding(FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView, TextView textView4, TextView textView5, AppCompatImageView appCompatImageView2, TextView textView6, AppCompatImageView appCompatImageView3, TextView textView7, LoadingOverlay loadingOverlay, MapView mapView, TextView textView8, TextView textView9, TextView textView10) {
        this.variant = 0;
        this.container = frameLayout;
        this.titleText = textView;
        this.contentLayout = linearLayout;
        this.subtitleText = textView2;
        this.descriptionText = textView3;
        this.firstIcon = appCompatImageView;
        this.firstLabel = textView4;
        this.firstValue = textView5;
        this.secondIcon = appCompatImageView2;
        this.secondLabel = textView6;
        this.thirdIcon = appCompatImageView3;
        this.thirdLabel = textView7;
        this.overlay = loadingOverlay;
        this.extraView = mapView;
        this.footerText = textView8;
        this.noteText = textView9;
        this.statusText = textView10;
    }

    /**
     * In variant 1, the first LinearLayout is the root and goes into contentLayout, and the second
     * goes into container.
     */
    public MapOverlayBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, RelativeLayout relativeLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, RelativeLayout relativeLayout2, TextView textView11, RelativeLayout relativeLayout3, TextView textView12) {
        this.variant = 1;
        this.contentLayout = linearLayout;
        this.container = linearLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.firstIcon = relativeLayout;
        this.descriptionText = textView3;
        this.firstLabel = textView4;
        this.firstValue = textView5;
        this.secondLabel = textView6;
        this.thirdLabel = textView7;
        this.footerText = textView8;
        this.noteText = textView9;
        this.statusText = textView10;
        this.secondIcon = relativeLayout2;
        this.thirdIcon = textView11;
        this.overlay = relativeLayout3;
        this.extraView = textView12;
    }

    @Override
    public final View getRoot() {
        // Variant 0 returns container cast back to FrameLayout; any other value returns
        // contentLayout, which in variant 0 is not the root.
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.container;
            default:
                return this.contentLayout;
        }
    }
}
