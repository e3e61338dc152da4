/*
 * Sends the fragment a request to show range info, built from the marker's iconNormal, suspending
 * while it is sent.
 */
package app.dialog

import app.map.MapMarkerData
import app.map.leaderboard.RequestShowRangeInfo
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeRequestCall(fragment: FindRangeFragment, marker: MapMarkerData): Unit =
    fragment.sendIntent(RequestShowRangeInfo(marker.iconNormal))
