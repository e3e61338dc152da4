/*
 * Loops a VideoView: each time playback completes, start() is called on the same view again, so
 * the clip replays.
 */
package app.clubs.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.dralatia.library.view.activities.CheckOutGamesActivity;

public final class CheckOutVideoCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    public final VideoView view;

    public CheckOutVideoCompletionListener(VideoView videoView) {
        this.view = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.view.start();
    }
}
