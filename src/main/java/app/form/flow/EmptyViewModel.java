/*
 * Single shared instance of an E0_2 subclass that adds no state or behavior.
 */
package app.form.flow;

import androidx.lifecycle.E0_2;

public final class EmptyViewModel extends E0_2 {
   public static final EmptyViewModel INSTANCE = new EmptyViewModel();
}
