/*
 * Chooses a distance unit from a locale's language code alone and returns that unit's server ID,
 * falling back to METRIC for any code not singled out.
 */
package app.ui6;

import com.dralatia.library.view.helpers.DistanceType;

import java.util.Locale;

public final class DistanceTypeResolver {
    public static int getDistanceTypeIdForLocale(Locale locale) {
        DistanceType distanceType;
        String language = locale.getLanguage();
        if (language != null) {
            // The hash only narrows the choice; the equals check in each case decides, so a
            // different code with a matching hash still lands on METRIC.
            switch (language.hashCode()) {
                case 3291:
                    if (language.equals("gb")) {
                        distanceType = DistanceType.YARDS_FEET_INCHES;
                        break;
                    } else {
                        distanceType = DistanceType.METRIC;
                        break;
                    }
                case 3383:
                    if (language.equals("ja")) {
                        distanceType = DistanceType.YARDS;
                        break;
                    } else {
                        distanceType = DistanceType.METRIC;
                        break;
                    }
                case 3742:
                    if (language.equals("us")) {
                        distanceType = DistanceType.YARDS_FEET_INCHES;
                        break;
                    } else {
                        distanceType = DistanceType.METRIC;
                        break;
                    }
                default:
                    distanceType = DistanceType.METRIC;
                    break;
            }
        } else {
            distanceType = DistanceType.METRIC;
        }
        // Example: language "ja" selects YARDS and returns its server ID, while "fr" or an empty
        // code takes the default branch and returns the METRIC ID.
        return distanceType.getServerID();
    }
}
