/*
 * Polls a frame animation until its current frame is the last one. It then advances the lock
 * screen activity's lockState by one and finishes the activity.
 */
package lockscreen.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.PinLockScreenActivity;

public final class AnimationFinishRunnable implements Runnable {
    public final PinLockScreenActivity activity;
    public final AnimationDrawable frameAnimation;

    public AnimationFinishRunnable(PinLockScreenActivity activity, AnimationDrawable frameAnimation) {
        this.activity = activity;
        this.frameAnimation = frameAnimation;
    }

    @Override
    public void run() {
        // Checks again later until the animation shows its last frame
        if (frameAnimation.getCurrent() !=
                frameAnimation.getFrame(frameAnimation.getNumberOfFrames() - 1)) {
            // Each retry posts a fresh runnable 300 ms later on a Handler tied to the calling
            // thread's looper, so polling goes on for as long as the last frame is not reached.
            new Handler().postDelayed(new AnimationFinishRunnable(activity,frameAnimation), 300);
        } else {
            activity.lockState=activity.lockState+1;
            activity.finish();
        }
    }
}
