/*
 * Row view that shows a leaderboard location's display name and a flag image. setLocation fills
 * both and falls back to a fixed drawable when the country code maps to no known country.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.dralatia.library.R
import app.dralatia.mappers.DefaultValue
import app.model.LeaderboardLocation

class LocationSelectorView(context: Context, set: AttributeSet?) : RelativeLayout(context, set, 0) {
    val locationText: TextView
    val locationFlag: AppCompatImageView

    init {
        // The layout is inflated without attaching and then added, so its root becomes a child
        // whose subtree holds the views looked up below.
        addView(LayoutInflater.from(context).inflate(2131558596, this, false))
        locationText = findViewById(R.id.locationText)
        locationFlag = findViewById(R.id.locationFlag)
    }

    fun setLocation(leaderboardLocation: LeaderboardLocation) {
        val displayName = leaderboardLocation.getDisplayName(context)
        locationText.text = displayName
        val country = DefaultValue.fromCountryCode(leaderboardLocation.countryCode)
        locationFlag.setImageResource(country?.flagRes ?: 2131231338)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
