/*
 * Starts the ad SDK once, when the process starts. A shared lock on the InitManager singleton
 * makes setup happen once: a call that comes while setup is running only queues the listener, and
 * a call after it has finished reports the status at once. The first call marks setup as running,
 * then, under a second lock, connects the settings manager, loads ad flags and runs the final
 * initialize on a background executor or on the calling thread. The static flags are shared state
 * for the app's activities.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import android.app.Application;
import android.os.RemoteException;

import lockscreen.listeners.AppInitListener;

import h2.BackgroundInitTask;
import h2.FlagRegistry;
import h2.InitCallback;
import h2.InitManager;
import h2.SecondBackgroundInitTask;

import app.webview.AdExecutors;
import app.webview.AdFlags;
import app.webview.AdLog;
import app.webview.InitSwitches;
import app.webview.k10;

public class MyApplication extends Application {

    public static boolean adsPaused;
    /**
     * Written by PinLockScreenActivity in its lifecycle methods.
     */
    public static boolean lockScreenShown;

    @Override
    public void onCreate() {
        super.onCreate();
        InitManager manager = InitManager.getInstance();
        // Under the lock: a call made while setup is in progress only queues the listener; a call
        // after setup has finished notifies it at once. Either way it returns, so setup runs only
        // once.
        synchronized (manager.lock) {
            if (manager.initializing) {
                manager.listeners.add(AppInitListener.INSTANCE);
                return;
            } else if (manager.initialized) {
                AppInitListener.INSTANCE.onInitialized(manager.getInitStatus());
                return;
            }
            manager.initializing = true;
            manager.listeners.add(AppInitListener.INSTANCE);
        }
        // setupLock is separate from lock, so only the setup steps are serialized, while later
        // callers can still check the state flags.
        synchronized (manager.setupLock) {
            try {
                manager.connect(this);
                manager.settingManager.setInitCallback(new InitCallback(manager));
                manager.settingManager.j4(new k10());
            } catch (RemoteException e) {
                AdLog.error("MobileAdsSettingManager initialization failed", e);
            }
            AdFlags.load(this);
            // Background setup needs both its own switch and the INIT_IN_BACKGROUND flag to be
            // true; the second executor is checked the same way. If neither pair holds, setup
            // falls through to the calling thread, which is the main thread here.
            if (((Boolean) InitSwitches.background.get()).booleanValue() && ((Boolean) FlagRegistry.INSTANCE.flags.get(AdFlags.INIT_IN_BACKGROUND)).booleanValue()) {
                AdLog.debug("Initializing on bg thread");
                AdExecutors.background.execute(new BackgroundInitTask(manager, this));
            } else if (((Boolean) InitSwitches.secondBackground.get()).booleanValue() && ((Boolean) FlagRegistry.INSTANCE.flags.get(AdFlags.INIT_IN_BACKGROUND)).booleanValue()) {
                AdExecutors.secondBackground.execute(new SecondBackgroundInitTask(manager, this, 0));
            } else {
                AdLog.debug("Initializing on calling thread");
                manager.initialize(this);
            }
        }
    }
}
