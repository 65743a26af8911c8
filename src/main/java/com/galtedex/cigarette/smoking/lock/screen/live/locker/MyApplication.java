package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import android.app.Application;
import android.os.RemoteException;

import lockscreen.listeners.AppInitListener;

import h2.r2_2;
import h2.r_2;
import h2.s2_2;
import h2.t2_2;
import h2.u2_2;

import app.webview.ir;
import app.webview.k10;
import app.webview.ma0;
import app.webview.ta0;
import app.webview.ts;

/**
 * Application entry point. The static flags are shared process-wide between the lock screen and
 * the ad code.
 */
public class MyApplication extends Application {

    public static boolean adsPaused;
    public static boolean lockScreenShown;

    @Override
    public void onCreate() {
        super.onCreate();
        u2_2 c = u2_2.c();
        // Under lock a: a call made while setup is in progress only queues the listener; a call
        // after setup has finished notifies it at once. Either way it returns, so setup runs only
        // once.
        synchronized (c.a) {
            if (c.c) {
                c.b.add(AppInitListener.INSTANCE);
                return;
            } else if (c.d) {
                AppInitListener.INSTANCE.onInitialized(c.b());
                return;
            }
            c.c = true;
            c.b.add(AppInitListener.INSTANCE);
        }
        synchronized (c.e) {
            try {
                c.a(this);
                c.f.Y3(new t2_2(c));
                c.f.j4(new k10());
                c.g.getClass();
                c.g.getClass();
            } catch (RemoteException e) {
                ta0.h("MobileAdsSettingManager initialization failed", e);
            }
            ir.c(this);
            // Setup runs on one of two background executors when both of its flags are on,
            // otherwise on this thread, which then blocks Application.onCreate until it finishes.
            if (((Boolean) ts.a.e()).booleanValue() && ((Boolean) r_2.d.c.a(ir.A8)).booleanValue()) {
                ta0.b("Initializing on bg thread");
                ma0.a.execute(new r2_2(c, this));
            } else if (((Boolean) ts.b.e()).booleanValue() && ((Boolean) r_2.d.c.a(ir.A8)).booleanValue()) {
                ma0.b.execute(new s2_2(c, this, 0));
            } else {
                ta0.b("Initializing on calling thread");
                c.e(this);
            }
        }
    }
}
