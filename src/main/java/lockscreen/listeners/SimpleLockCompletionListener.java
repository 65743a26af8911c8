/*
 * Set by SimpleLockScreen.unlock as the lighter sound's completion listener, so that screen closes
 * only when the sound ends; without sound a frame-timed waiter closes it instead.
 */
package lockscreen.listeners;

import android.media.MediaPlayer;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.SimpleLockScreen;

/**
 * When playback completes, raises the lock screen's state and finishes it.
 */
public final class SimpleLockCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SimpleLockScreen lockScreen;

    public SimpleLockCompletionListener(SimpleLockScreen simpleLockScreen) {
        this.lockScreen = simpleLockScreen;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        lockScreen.lockState++;
        lockScreen.finish();
    }
}
