package lockscreen.listeners;

import android.media.MediaPlayer;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.SimpleLockScreen;

/**
 * When playback completes, increments C on the lock screen and finishes it.
 */
public final class LockScreenCompletionListener2 implements MediaPlayer.OnCompletionListener {
    public final SimpleLockScreen lockScreen;

    public LockScreenCompletionListener2(SimpleLockScreen simpleLockScreen) {
        this.lockScreen = simpleLockScreen;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SimpleLockScreen simpleLockScreen = this.lockScreen;
        simpleLockScreen.C++;
        simpleLockScreen.finish();
    }
}
