/*
 * A leaderboard location that gives a display name from a Context, saves itself to
 * SharedPreferences and reports a country code.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;

public interface LeaderboardLocation extends LeaderboardLocationBase {

    String getDisplayName(Context context);
    void saveLeaderboardLocation(SharedPreferences sharedPreferences);

    String getCountryCode();
}
