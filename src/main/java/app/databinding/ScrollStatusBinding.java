/*
 * Inflates a status layout inside a ScrollView and binds three Groups, three text views, a
 * LinearLayout and a list binding built around a RecyclerView. inflate walks eleven child ids in a
 * fixed order, keeping some and only checking others, and throws naming the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.O1_2;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ScrollStatusBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final Group contentGroup;
    public final Group detailGroup;
    public final O1_2 listBinding;
    public final ScrollView root;
    public final Group statusGroup;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The three groups become contentGroup, detailGroup and, after the list binding, statusGroup;
     * textView2 becomes statusText and textView3 becomes subtitleText.
     */
    public ScrollStatusBinding(ScrollView scrollView, Group group, Group group2, TextView textView, LinearLayout linearLayout, O1_2 o12, Group group3, TextView textView2, TextView textView3) {
        this.root = scrollView;
        this.contentGroup = group;
        this.detailGroup = group2;
        this.titleText = textView;
        this.contentLayout = linearLayout;
        this.listBinding = o12;
        this.statusGroup = group3;
        this.statusText = textView2;
        this.subtitleText = textView3;
    }

    /**
     * Inflated against the parent for layout parameters but not attached. i holds the first
     * lookup's id. Once that group is found, later ids go into innerId and are copied into i only
     * after the nested checks fall through, so either way i names the absent view when the
     * exception is built.
     */
    public static ScrollStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558536, viewGroup, false);
        int i = 2131362199;
        Group group = (Group) ViewBindings.findChildViewById(inflate, 2131362199);
        if (group != null) {
            int innerId = 2131362326;
            Group group2 = (Group) ViewBindings.findChildViewById(inflate, 2131362326);
            if (group2 != null) {
                innerId = 2131362328;
                // This image view, the text view after titleText and the ProgressBar below are
                // only checked for presence, not kept.
                if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362328)) != null) {
                    innerId = 2131362330;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362330);
                    if (textView != null) {
                        innerId = 2131362331;
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362331)) != null) {
                            innerId = 2131362396;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362396);
                            if (linearLayout != null) {
                                innerId = 2131362505;
                                // Found as a plain View and then cast, so a view of another type
                                // at this id throws ClassCastException.
                                View listView = ViewBindings.findChildViewById(inflate, 2131362505);
                                if (listView != null) {
                                    RecyclerView recyclerView = (RecyclerView) listView;
                                    // The list binding is built as soon as the RecyclerView is
                                    // found, before the remaining checks; if a later view is
                                    // absent, it is discarded when the exception is thrown.
                                    O1_2 listBinding = new O1_2(recyclerView, 23, recyclerView);
                                    innerId = 2131362610;
                                    Group group3 = (Group) ViewBindings.findChildViewById(inflate, 2131362610);
                                    if (group3 != null) {
                                        innerId = 2131362612;
                                        if (((ProgressBar) ViewBindings.findChildViewById(inflate, 2131362612)) != null) {
                                            innerId = 2131362878;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362878);
                                            if (textView2 != null) {
                                                innerId = 2131363126;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363126);
                                                if (textView3 != null) {
                                                    return new ScrollStatusBinding((ScrollView) inflate, group, group2, textView, linearLayout, listBinding, group3, textView2, textView3);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            i = innerId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
