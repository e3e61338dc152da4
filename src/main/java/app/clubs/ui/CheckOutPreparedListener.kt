package app.clubs.ui

import android.media.MediaPlayer
import androidx.appcompat.widget.AppCompatImageView
import com.dralatia.library.view.activities.CheckOutGamesActivity

/** Mutes the prepared player and wires the icon that toggles its sound. */
class CheckOutPreparedListener(private val activity: CheckOutGamesActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        // Zero volume on both channels makes playback start silent until the icon is tapped.
        player.setVolume(0f, 0f)
        val iconView: AppCompatImageView = activity.findViewById(2131363237)
        // The toggle is wired only after preparation, so taps never reach a player that is still
        // preparing.
        iconView.setOnClickListener(VideoSoundClickListener(activity, iconView, player))
    }
}
