/*
 * Serves two roles through one set of untyped fields: a view binding for two card layouts, and a
 * mutable holder of event properties that build() turns into a p6.h_2. The constructor picks the
 * variant, and the variant decides what each field holds, so subtitleText may be a TextView or a
 * HashMap. inflate finds each required child and hands them to the variant 0 constructor.
 * putAutoMetadata and build expect the no-argument constructor, with the public fields set before
 * build() is called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.dispatch.StringFormatter;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBindings;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {

    // 0 and 1 select the bound layout; 2 means the fields are used as event builder properties
    public final int variant;

    /**
     * Every field is Object, so each read must cast to the type the current variant stored; in
     * variant 2, root holds the transport name.
     */
    public Object root;

    public Object container;

    public Object iconView;

    public Object titleText;

    public Object subtitleText;

    public Object detailText;

    public Object extraText;

    public Object statusGroup;

    public Object statusIcon;

    public Object badgeView;

    /**
     * Leaves every field null, so build() treats transportName, encodedPayload, eventMillis,
     * uptimeMillis and autoMetadata as unset until they are assigned.
     */
    public CardItemBinding() {
        this.variant = 2;
    }

    /**
     * In variant 0, inflate passes the same ConstraintLayout as both root and container.
     */
    public CardItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, Group group, ImageView imageView2, TextView textView5) {
        this.variant = 0;
        this.root = constraintLayout;
        this.container = constraintLayout2;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.detailText = textView3;
        this.extraText = textView4;
        this.statusGroup = group;
        this.statusIcon = imageView2;
        this.badgeView = textView5;
    }

    /**
     * Inflates against the parent only for layout parameters and does not attach. Before each
     * lookup, i is set to the id being sought, so the exception names the first absent view and
     * later ones are never looked up.
     */
    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558682, viewGroup, false);
        int i = 2131362134;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362134);
        if (imageView != null) {
            i = 2131362232;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362232);
            if (textView != null) {
                i = 2131362690;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362690);
                if (textView2 != null) {
                    i = 2131362875;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131362875);
                    if (textView3 != null) {
                        i = 2131362923;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131362923);
                        if (textView4 != null) {
                            i = 2131363084;
                            Group group = (Group) ViewBindings.findChildViewById(inflate, 2131363084);
                            if (group != null) {
                                i = 2131363086;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131363086);
                                if (imageView2 != null) {
                                    i = 2131363093;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131363093);
                                    if (textView5 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                        return new CardItemBinding(constraintLayout, constraintLayout, imageView, textView, textView2, textView3, textView4, group, imageView2, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * subtitleText must already hold the HashMap. A repeated key replaces the earlier value, and
     * build() passes on this same map object.
     */
    public void putAutoMetadata(String str, String str2) {
        HashMap hashMap = (HashMap) this.subtitleText;
        if (hashMap != null) {
            hashMap.put(str, str2);
            return;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    /**
     * Adds the name of each unset required property to missing, each with a leading space, and
     * throws if any name was added. Example: with root and iconView null and the other three set,
     * missing is " transportName encodedPayload", and the message reads "Missing required
     * properties: transportName encodedPayload".
     */
    public p6.h_2 build() {
        String missing;
        String transportName = (String) this.root;
        String empty = "";
        if (transportName == null) {
            missing = " transportName";
        } else {
            missing = empty;
        }
        if (((p6.k_2) this.iconView) == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (((Long) this.statusIcon) == null) {
            missing = StringFormatter.append(missing, " eventMillis");
        }
        if (((Long) this.titleText) == null) {
            missing = StringFormatter.append(missing, " uptimeMillis");
        }
        if (((HashMap) this.subtitleText) == null) {
            missing = StringFormatter.append(missing, " autoMetadata");
        }
        if (missing.isEmpty()) {
            // Argument order maps fields to properties: statusIcon is eventMillis and titleText is
            // uptimeMillis. The optional container, detailText, extraText, badgeView and
            // statusGroup pass through even when null.
            return new p6.h_2(transportName, (Integer) this.container, (p6.k_2) this.iconView, (Long) this.statusIcon, (Long) this.titleText, (HashMap) this.subtitleText, (Integer) this.detailText, (String) this.extraText, (byte[]) this.badgeView, (byte[]) this.statusGroup);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    @Override
    public View getRoot() {
        // Any variant other than 0 casts root to CardView.
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (CardView) this.root;
        }
    }

    /**
     * Variant 1 stores views under other roles than variant 0: extraText holds a RelativeLayout,
     * badgeView a SimpleDraweeView and statusGroup an ImageView, so every cast must follow the
     * variant.
     */
    public CardItemBinding(CardView cardView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, ImageView imageView, SimpleDraweeView simpleDraweeView, ImageView imageView2, ImageView imageView3, TextView textView2, TextView textView3) {
        this.variant = 1;
        this.root = cardView;
        this.container = relativeLayout;
        this.extraText = relativeLayout2;
        this.titleText = textView;
        this.iconView = imageView;
        this.badgeView = simpleDraweeView;
        this.statusIcon = imageView2;
        this.statusGroup = imageView3;
        this.subtitleText = textView2;
        this.detailText = textView3;
    }
}
