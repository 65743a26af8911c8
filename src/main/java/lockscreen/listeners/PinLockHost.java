package lockscreen.listeners;

/**
 * The screen that hosts a PIN pad page and is told when the pad unlocks it.
 */
public interface PinLockHost {
}
