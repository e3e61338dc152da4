/*
 * Base for screen states. StateCollector passes resId to FormField.applyStateColor for each state
 * it collects.
 */
package app.form;

public abstract class UiState {
   public final int resId;

   public UiState(int resId) {
      this.resId = resId;
   }
}
