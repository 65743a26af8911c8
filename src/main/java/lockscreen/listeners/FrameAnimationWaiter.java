package lockscreen.listeners;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.SimpleLockScreen;

/**
 * Re-posts itself every 300 ms until the animation shows its last frame, then raises the lock
 * state and finishes the lock screen.
 */
public final class FrameAnimationWaiter implements Runnable {
  public final AnimationDrawable animation;
  public final SimpleLockScreen lockScreen;
  
  public FrameAnimationWaiter(final SimpleLockScreen lockScreen, final AnimationDrawable animation) {
    this.lockScreen = lockScreen;
    this.animation = animation;
  }
  
  @Override
  public final void run() {
    // Poll until the last frame is shown, then close the lock screen
    if (animation.getCurrent() != animation.getFrame(animation.getNumberOfFrames() - 1)) {
      // new Handler() binds to the current thread's looper, so run() must execute on a looper
      // thread. Each poll schedules a fresh waiter.
      new Handler().postDelayed(new FrameAnimationWaiter(lockScreen, animation), 300L);
      return;
    }
    ++lockScreen.lockState;
    lockScreen.finish();
  }
}
