/*
 * Shared stateless k_2 that answers a Boolean: true only when its argument is an
 * ErrorStateRadioButton, and false for null or any other object.
 */
package app.completeprofile;

import com.dralatia.library.view.customViews.ErrorStateRadioButton;

import Eg.k_2;

public final class ErrorStateRadioButtonPredicate implements k_2 {
    public static final ErrorStateRadioButtonPredicate instance = new ErrorStateRadioButtonPredicate();

    //==============================   PUBLIC   ================================

    @Override
    public final Object invoke(Object it) {
        return it instanceof ErrorStateRadioButton;
    }
}
