/*
 * Watches SharedPreferences for changes to the email marketing consent entry. When that entry
 * changes, its stored int is turned into an EmailMarketingOption and set on the UserPrefs state
 * flow, so observers see the new value.
 */
package app.config.sync;

import android.content.SharedPreferences;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.dralatia.mappers.EmailMarketingOption;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

   public final UserPrefs userPrefs;

   public PreferenceChangeListener(UserPrefs userPrefs) {
      this.userPrefs = userPrefs;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
      // The hash comparison is a cheap filter and equals confirms the key. A null key and any
      // other key are ignored.
      if (key != null && key.hashCode() == -919713425 && key.equals("accepts_email_marketing")) {
         MutableStateFlow consentFlow = this.userPrefs.getEmailMarketing();
         EmailMarketingOption.Companion companion = EmailMarketingOption.Companion;
         // A missing entry reads as 0 before fromValue maps it.
         int value = preferences.getInt(key, 0);
         companion.getClass();
         EmailMarketingOption consent = EmailMarketingOption.fromValue(value);
         consentFlow.setValue(consent);
      }
   }
}
