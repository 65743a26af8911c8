package com.galtedex.cigarette.smoking.lock.screen.live.locker;

/**
 * Process-wide flag shared by the lock screens and the PIN pad.
 */
public class Constant {

    /**
     * True while the PIN pad unlocks the lock screen, false while it sets a new PIN.
     */
    public static boolean isLockScreen;
}
