package app.clubs.ui

import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The games page's sound icon (RangeClickListener's case 1, taken in place): each tap switches the
 * intro video between silent and full volume, and the icon shows sound on as selected.
 */
class VideoSoundClickListener(private val icon: AppCompatImageView, private val player: MediaPlayer) : View.OnClickListener {
    override fun onClick(view: View) {
        icon.isSelected = !icon.isSelected
        val volume = if (icon.isSelected) 1f else 0f
        player.setVolume(volume, volume)
    }
}
