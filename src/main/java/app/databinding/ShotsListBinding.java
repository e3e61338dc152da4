/*
 * Inflates the shots-list layout and holds typed references to its root ConstraintLayout, a
 * MaterialButton and a RecyclerView. The static inflate method builds the view tree, looks each
 * required child up by ID and only then constructs the binding, so an instance it returns has all
 * three references set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ShotsListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final RecyclerView recyclerView;

    public ShotsListBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, RecyclerView recyclerView2) {
        this.root = constraintLayout;
        this.button = materialButton;
        this.recyclerView = recyclerView2;
    }

    public static ShotsListBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the caller has to add getRoot()
        // to a container itself.
        View inflate = layoutInflater.inflate(2131558523, null, false);
        // i always holds the ID currently being looked up, so the exception below names the first
        // required child that was not found.
        int i = 2131362205;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362205);
        if (materialButton != null) {
            i = 2131363002;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131363002);
            if (recyclerView2 != null) {
                i = 2131363127;
                // The text view must be present but is not kept in a field; if it is absent,
                // inflate throws instead of returning.
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363127)) != null) {
                    return new ShotsListBinding((ConstraintLayout) inflate, materialButton, recyclerView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
