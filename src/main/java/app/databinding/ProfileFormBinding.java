/*
 * Inflates a form whose root is a ScrollView and binds its content layout, text input, two
 * buttons, avatar, gender group and feedback view. inflate looks up each required child in a fixed
 * order and throws a NullPointerException naming the first one not found, so a form missing any of
 * them never yields a binding. The root is cast to ScrollView only in the final constructor call,
 * after every lookup has passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.dralatia.library.view.customViews.GenderRadioGroup;
import com.dralatia.library.view.customViews.LeaderboardFeedbackView;
import com.dralatia.library.view.customViews.textinput.TextInputView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {
    /**
     * The inflated view itself, which getRoot returns; contentLayout is a child found inside it.
     */
    public final ScrollView scrollRoot;
    public final ConstraintLayout contentLayout;
    public final TextInputView inputField;
    public final MaterialButton submitButton;
    public final ImageView avatarImage;
    public final GenderRadioGroup genderGroup;
    public final MaterialButton cancelButton;
    public final LeaderboardFeedbackView feedbackView;

    public ProfileFormBinding(ScrollView root, ConstraintLayout content, TextInputView input,
                              MaterialButton submit, ImageView avatar, GenderRadioGroup group,
                              MaterialButton cancel, LeaderboardFeedbackView feedback) {
        this.scrollRoot = root;
        this.contentLayout = content;
        this.inputField = input;
        this.submitButton = submit;
        this.avatarImage = avatar;
        this.genderGroup = group;
        this.cancelButton = cancel;
        this.feedbackView = feedback;
    }

    @Override
    public final View getRoot() {
        return scrollRoot;
    }

    /**
     * No parent is passed, so the caller must add getRoot() to a container, and the root's own
     * layout parameters are not applied at inflation.
     */
    public static ProfileFormBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558503, null, false);

        // id is set before every lookup so that the shared throw names the view that failed; if
        // submitButton is missing, for instance, id still holds the value assigned just before its
        // lookup.
        int id = 2131362034;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362034);
        if (contentLayout != null) {
            id = 2131362055;
            TextInputView inputField = (TextInputView) ViewBindings.findChildViewById(view, 2131362055);
            if (inputField != null) {
                id = 2131362182;
                MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362182);
                if (submitButton != null) {
                    id = 2131362407;
                    ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, 2131362407);
                    if (avatarImage != null) {
                        id = 2131362408;
                        GenderRadioGroup genderGroup = (GenderRadioGroup) ViewBindings.findChildViewById(view, 2131362408);
                        if (genderGroup != null) {
                            id = 2131362409;
                            if (ViewBindings.findChildViewById(view, 2131362409) != null) {
                                id = 2131362410;
                                if (ViewBindings.findChildViewById(view, 2131362410) != null) {
                                    id = 2131362411;
                                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362411);
                                    if (titleText != null) {
                                        id = 2131362515;
                                        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362515);
                                        if (cancelButton != null) {
                                            id = 2131362564;
                                            LeaderboardFeedbackView feedbackView = (LeaderboardFeedbackView) ViewBindings.findChildViewById(view, 2131362564);
                                            if (feedbackView != null) {
                                                // Because the ScrollView cast happens here, a root
                                                // of another type is detected only after all
                                                // children have been found, and it then fails with
                                                // ClassCastException.
                                                return new ProfileFormBinding((ScrollView) view, contentLayout,
                                                        inputField, submitButton, avatarImage, genderGroup,
                                                        cancelButton, feedbackView);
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

        // Every missing child ends here; getResourceName turns the numeric ID into the resource's
        // name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
