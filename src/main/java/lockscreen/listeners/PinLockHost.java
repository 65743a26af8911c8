package lockscreen.listeners;

/**
 * The screen that hosts a PIN pad page; the pad reaches the screen through it to unlock.
 */
public interface PinLockHost {
}
