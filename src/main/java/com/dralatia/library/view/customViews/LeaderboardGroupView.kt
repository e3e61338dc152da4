package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.dralatia.library.R
import androidx.fragment.app.FragmentManager
import app.dralatia.mappers.LeaderboardGroup
import app.adapter2.LeaderboardGroupClickListener

/**
 * The LeaderboardGroupView shows the name of a leaderboard group and reacts to clicks on it.
 */
class LeaderboardGroupView : RelativeLayout {

    companion object {
        const val DEFAULT_VALUE = 0

    }

    var leaderboardGroup: LeaderboardGroup? = null
    private val nameView: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        // Inflated without attaching, then added as a single child.
        addView(LayoutInflater.from(context)
            .inflate(R.layout.leaderboard_group_view, this, false))

        nameView = findViewById(R.id.nameView)

    }

    /**
     * The listener reads the field when clicked, so a later setLeaderboard changes the group the
     * picker opens on without rebinding.
     */
    fun bind(fragmentManager: FragmentManager?, initialLeaderboardGroup: LeaderboardGroup, onClick: ((LeaderboardGroup?) -> Unit)?) {

        setLeaderboard(initialLeaderboardGroup)

        setOnClickListener(LeaderboardGroupClickListener(this, fragmentManager, onClick))
    }

    fun setLeaderboard(_leaderboardGroup: LeaderboardGroup) {
        leaderboardGroup = _leaderboardGroup
        // nameResourceInt must be a valid string resource, or getString throws
        // Resources.NotFoundException.
        nameView.text = context.getString(_leaderboardGroup.nameResourceInt)
    }

}
