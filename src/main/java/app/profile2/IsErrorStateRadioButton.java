/*
 * Stateless predicate, shared through INSTANCE, that yields true for ErrorStateRadioButton
 * instances and false for anything else, including null.
 */
package app.profile2;

import com.dralatia.library.view.customViews.ErrorStateRadioButton;

import kotlin.jvm.functions.Function1;

public final class IsErrorStateRadioButton implements Function1 {
    public static final IsErrorStateRadioButton INSTANCE = new IsErrorStateRadioButton();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj instanceof ErrorStateRadioButton);
    }
}
