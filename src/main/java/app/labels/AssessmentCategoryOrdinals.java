/*
 * Fills a static array once at class load, indexed by AssessmentCategory ordinal, with ALL_SHOTS
 * set to 1, DRIVING to 2 and APPROACH to 3.
 */
package app.labels;

import com.dralatia.library.enums.AssessmentCategory;

// Maps AssessmentCategory ordinals to switch case indexes.
public abstract class AssessmentCategoryOrdinals {

   public static final int[] $SwitchMap$com$dralatia$library$enums$AssessmentCategory;

   static {
      // The array is sized to the current number of constants, so any constant without an entry
      // keeps 0, which matches no numbered case.
      int[] cases = new int[AssessmentCategory.values().length];
      // Each assignment is guarded: if a constant is missing from the enum at runtime, the
      // NoSuchFieldError is skipped and the rest of the table stays usable.
      try {
         cases[AssessmentCategory.ALL_SHOTS.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[AssessmentCategory.DRIVING.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cases[AssessmentCategory.APPROACH.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$dralatia$library$enums$AssessmentCategory = cases;
   }
}
