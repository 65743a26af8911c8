/*
 * When the lock screen's media player finishes playback, advances the owning activity's lockState
 * by one and finishes the activity. This is the same end step AnimationFinishRunnable takes after
 * the last animation frame.
 */
package lockscreen.listeners;

import android.media.MediaPlayer;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.PinLockScreenActivity;

public final class LockScreenCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PinLockScreenActivity.LockHost owner;
    public LockScreenCompletionListener(PinLockScreenActivity.LockHost owner){
        this.owner=owner;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        PinLockScreenActivity activity=owner.activity;
        activity.lockState=activity.lockState+1;
        activity.finish();
    }
}
