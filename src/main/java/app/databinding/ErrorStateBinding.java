/*
 * Inflates and binds an error state layout rooted in a ConstraintLayout, exposing two
 * ErrorStateMaterialButtons, a MaterialButton, a Group and an ImageView. inflate checks each
 * required child in a fixed order. It either returns a complete binding or throws, naming the
 * first child it could not find. Some children are only checked and never kept, so the layout must
 * still contain them even though no field refers to them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.dralatia.library.view.customViews.ErrorStateMaterialButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ErrorStateBinding implements ViewBinding {
    public final Group contentGroup;
    public final ImageView iconView;
    public final ErrorStateMaterialButton primaryButton;
    public final ConstraintLayout root;
    public final MaterialButton retryButton;
    public final ErrorStateMaterialButton secondaryButton;

    /**
     * The two ErrorStateMaterialButtons become primaryButton and then secondaryButton in argument
     * order, and the plain MaterialButton becomes retryButton.
     */
    public ErrorStateBinding(ConstraintLayout constraintLayout, ErrorStateMaterialButton errorStateMaterialButton, ErrorStateMaterialButton errorStateMaterialButton2, MaterialButton materialButton, Group group, ImageView imageView) {
        this.root = constraintLayout;
        this.primaryButton = errorStateMaterialButton;
        this.secondaryButton = errorStateMaterialButton2;
        this.retryButton = materialButton;
        this.contentGroup = group;
        this.iconView = imageView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached. Before each lookup, i is set to the id being sought, which lets the final
     * exception report whichever view was absent.
     */
    public static ErrorStateBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558541, null, false);
        int i = 2131362251;
        // This text view, the image view and text view after it, the Barrier and the last text
        // view are checked only for presence; their references are dropped.
        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362251)) != null) {
            i = 2131362329;
            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362329)) != null) {
                i = 2131362330;
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362330)) != null) {
                    i = 2131362556;
                    if (((Barrier) ViewBindings.findChildViewById(inflate, 2131362556)) != null) {
                        i = 2131362557;
                        ErrorStateMaterialButton errorStateMaterialButton = (ErrorStateMaterialButton) ViewBindings.findChildViewById(inflate, 2131362557);
                        if (errorStateMaterialButton != null) {
                            i = 2131362558;
                            ErrorStateMaterialButton errorStateMaterialButton2 = (ErrorStateMaterialButton) ViewBindings.findChildViewById(inflate, 2131362558);
                            if (errorStateMaterialButton2 != null) {
                                i = 2131362769;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362769);
                                if (materialButton != null) {
                                    i = 2131362777;
                                    Group group = (Group) ViewBindings.findChildViewById(inflate, 2131362777);
                                    if (group != null) {
                                        i = 2131363038;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363038);
                                        if (imageView != null) {
                                            i = 2131363039;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363039)) != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // inflated root must be a ConstraintLayout.
                                                return new ErrorStateBinding((ConstraintLayout) inflate, errorStateMaterialButton, errorStateMaterialButton2, materialButton, group, imageView);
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
        // Each failed lookup falls out of the nested ifs to here, and getResourceName turns the
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
