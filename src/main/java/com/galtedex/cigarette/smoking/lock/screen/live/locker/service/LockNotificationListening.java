package com.galtedex.cigarette.smoking.lock.screen.live.locker.service;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener that the second permission screen asks access for.
 */
public class LockNotificationListening extends NotificationListenerService {

    /**
     * Read by the PIN lock screen: while false, leaving the lock screen brings it back to front.
     */
    public static boolean isUnlocked;
}
