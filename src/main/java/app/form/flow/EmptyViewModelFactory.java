/*
 * Factory whose j always returns the same EmptyViewModel.INSTANCE, so every request gets one
 * shared object.
 */
package app.form.flow;

import androidx.lifecycle.E0_2;
import androidx.lifecycle.F0_2;

public final class EmptyViewModelFactory implements F0_2 {
   public static final EmptyViewModelFactory INSTANCE = new EmptyViewModelFactory();

   @Override
   public final E0_2 j() {
      return EmptyViewModel.INSTANCE;
   }
}
