package app.clubs.ui

import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.dralatia.library.view.activities.CheckOutGamesActivity

/**
 * The games page's sound icon (RangeClickListener's case 1, taken in place): the tap reads the
 * activity's autoPlay before it flips it; with autoPlay on the video goes silent (the icon not
 * selected), else to full volume (selected: sound on).
 */
class VideoSoundClickListener(private val activity: CheckOutGamesActivity, private val icon: AppCompatImageView, private val player: MediaPlayer) : View.OnClickListener {
    override fun onClick(view: View) {
        val volume = if (activity.autoPlay) 0f else 1f
        icon.isSelected = !activity.autoPlay
        player.setVolume(volume, volume)
        activity.autoPlay = !activity.autoPlay
    }
}
