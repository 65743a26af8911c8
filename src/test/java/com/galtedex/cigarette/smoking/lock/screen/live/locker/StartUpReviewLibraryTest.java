/*
 * Exercises app start-up and several small helpers under Robolectric. The first test resets the
 * InitManager singleton and runs MyApplication.onCreate twice, checking that start-up happens once
 * and that listeners are told, then cleared. clickPinBar opens LockSettingPreference with the pin
 * lock off and clicks the pin bar; the two PlayCore tests then look at what that click leaves on
 * the paused main looper, with and without a com.android.vending package installed. The remaining
 * tests call the contracts, PlayCoreHelper, the chip listener and outline provider, and
 * StringConcat directly with fixed inputs.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Binder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.activity.contract.PassThroughIntentContract;
import app.activity.contract.RequestMultiplePermissionsContract;
import chip.ChipCheckedListener;
import chip.ChipOutlineProvider;
import com.google.android.material.chip.Chip;
import h2.InitManager;
import init.InitListener;
import lockscreen.listeners.LockStateHelper;
import lockscreen.listeners.PlayCoreHelper;
import playcore.QueuedRequest;
import playcore.ServiceConnector;
import text.StringConcat;

@RunWith(RobolectricTestRunner.class)
public class StartUpReviewLibraryTest {
    /**
     * The cast fails unless the manifest names MyApplication as the application class.
     */
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Test
    public void adStartUpRunsOnceThenHandsTheStatusAtOnce() {
        // Robolectric has already run onCreate once while setting up the application, so the
        // singleton's flags and listener list are cleared to make the next onCreate act as a first
        // start.
        InitManager manager = InitManager.getInstance();
        List<Object> got = new ArrayList<>();
        InitListener rec = got::add;
        manager.initializing = false; // as before the first start
        manager.initialized = false;
        manager.listeners.clear();
        manager.listeners.add(rec);
        app.onCreate();
        // Checked right after onCreate with no looper idling, so start-up must complete on the
        // calling thread.
        assertTrue(manager.initialized && !manager.initializing && manager.listeners.isEmpty());
        assertEquals(Collections.singletonList(manager.getInitStatus()), got);
        // The second onCreate leaves the list alone, so rec is still in it and is removed by hand
        // to leave the singleton empty.
        manager.listeners.add(rec);
        app.onCreate(); // found done: neither queued nor run again
        assertEquals(1, got.size());
        assertTrue(manager.listeners.remove(rec) && manager.listeners.isEmpty());
    }

    /**
     * Pin lock is turned off first so the click opens SetPinCodeActivity. Each getNext call below
     * takes that one recorded start from its own list, so a later assertNull sees only starts made
     * after this.
     */
    private LockSettingPreference clickPinBar() {
        LockStateHelper.setPinLockEnabled(app, false);
        LockSettingPreference a = Robolectric.buildActivity(LockSettingPreference.class).setup().get();
        a.findViewById(R.id.screenLockPinBar).performClick();
        assertEquals(SetPinCodeActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertEquals(SetPinCodeActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return a;
    }

    @Test
    public void reviewWithoutStoreAppFailsQuietly() {
        LockSettingPreference a = clickPinBar();
        // Idling runs what the click posted; with no com.android.vending package installed it logs
        // under PlayCore and starts no activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(i -> i.msg.contains("not installed")));
    }

    @Test
    public void reviewWithStoreAppIsQueuedAndAnsweredWithoutDialog() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        LockSettingPreference a = clickPinBar();
        // The main looper runs nothing until idled, so the message the click posted is still at
        // the head of the queue; its QueuedRequest's connector holds the one pending task until
        // idle drains it.
        ServiceConnector connector = ((QueuedRequest) ReflectionHelpers.<Message>getField(
                Looper.getMainLooper().getQueue(), "mMessages").getCallback()).connector;
        assertEquals(1, connector.pendingTasks.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connector.pendingTasks.isEmpty());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void permissionAndPassThroughContracts() {
        RequestMultiplePermissionsContract k = new RequestMultiplePermissionsContract();
        String[] names = {"android.permission.READ_CONTACTS", "android.permission.CAMERA"};
        assertArrayEquals(names, k.createIntent(app, names)
                .getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
        // Empty input gives an empty map at once; while any name is not yet granted the result is
        // null, so both must be granted before a map comes back.
        assertEquals(Collections.emptyMap(), k.getSynchronousResult(app, new String[0]).value);
        assertNull(k.getSynchronousResult(app, names));
        shadowOf(app).grantPermissions(names[0]);
        assertNull(k.getSynchronousResult(app, names));
        shadowOf(app).grantPermissions(names[1]);
        assertEquals("{" + names[0] + "=true, " + names[1] + "=true}",
                k.getSynchronousResult(app, names).value.toString());

        // Null names are dropped before pairing, so [a, b, c] meet grant results [0, -1]: a gets 0
        // (granted), b gets -1 (denied), and c, with no result left, is left out.
        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{"a", null, "b", "c"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        assertEquals("{a=true, b=false}", k.parseResult(-1, data).toString());
        // A result code other than -1, a null intent, or one without the extras each give an empty
        // map.
        assertEquals(Collections.emptyMap(), k.parseResult(0, data));
        assertEquals(Collections.emptyMap(), k.parseResult(-1, null));
        assertEquals(Collections.emptyMap(), k.parseResult(-1, new Intent()));

        // Hands back the very intent given, and wraps any result code and data unchanged.
        PassThroughIntentContract p = new PassThroughIntentContract();
        assertSame(data, p.createIntent(app, data));
        ActivityResult r = (ActivityResult) p.parseResult(5, data);
        assertEquals(5, r.getResultCode());
        assertSame(data, r.getData());
    }

    @Test
    public void playCoreHelperRules() {
        int[] ordinals = PlayCoreHelper.ordinals();
        // toIndex maps ordinals 1 to 5 onto 0 to 4 and 6 onto -1; 0 and 7 are out of range and
        // throw.
        assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6}, ordinals);
        int[] index = new int[6];
        for (int i = 0; i < 6; i++) index[i] = PlayCoreHelper.toIndex(ordinals[i]);
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, -1}, index);
        assertThrows(RuntimeException.class, () -> PlayCoreHelper.toIndex(0));
        assertThrows(RuntimeException.class, () -> PlayCoreHelper.toIndex(7));

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        assertSame(binder, PlayCoreHelper.readRemoteObject(parcel).asBinder());
        // Getting the same object back from the pool shows readRemoteObject recycled the parcel,
        // so a caller must not use it afterwards.
        assertSame(parcel, Parcel.obtain()); // back in the pool

        assertEquals("abcde", PlayCoreHelper.join("a", "b", "c", "d", "e").toString());
    }

    @Test
    public void chipListenersOutlineAndConcat() {
        // With no listener set nothing happens; with both set, the typed one, which gets the chip
        // itself, runs before the plain one; a null field is skipped.
        Chip chip = new Chip(app);
        List<String> calls = new ArrayList<>();
        ChipCheckedListener l = new ChipCheckedListener(chip);
        l.onCheckedChanged(chip, true);
        chip.plainCheckedListener = (v, on) -> calls.add("plain " + on);
        l.onCheckedChanged(chip, true);
        chip.typedCheckedListener = (v, on) -> calls.add("typed " + (v == chip) + " " + on);
        l.onCheckedChanged(chip, false);
        chip.plainCheckedListener = null;
        l.onCheckedChanged(chip, true);
        assertEquals("[plain true, typed true false, plain false, typed true true]", calls.toString());

        // Alpha starts at 1 so the test can see it set to 0 when the chip has no drawable; with a
        // drawable the outline becomes its bounds rectangle at alpha 1.
        Outline outline = new Outline();
        outline.setAlpha(1);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        assertEquals(0, outline.getAlpha(), 0);
        chip.chipDrawable = new ColorDrawable(0xFF000000);
        chip.chipDrawable.setBounds(1, 2, 3, 4);
        new ChipOutlineProvider(chip).getOutline(chip, outline);
        Rect rect = new Rect();
        assertTrue(outline.getRect(rect));
        assertEquals(new Rect(1, 2, 3, 4), rect);
        assertEquals(1, outline.getAlpha(), 0);

        assertEquals("a1b22", StringConcat.concat("a", 1, "b", 22));
    }
}
