/*
 * Shared MediaPlayer listener. Returning true marks the error as handled, so the player does not
 * go on to call its completion listener.
 */
package imagescanner.media;

import android.media.MediaPlayer;

// Reports every playback error as handled
public final class OnErrorIgnoringListener implements MediaPlayer.OnErrorListener {
    public static final OnErrorIgnoringListener instance = new OnErrorIgnoringListener();

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
