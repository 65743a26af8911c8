/*
 * Opens the PIN setup screen: it clears the shared lock-screen flag and shows a single-page pager
 * adapter, starting on page index 1.
 */
package com.galtedex.cigarette.smoking.lock.screen.live.locker;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.lockscreen.pager.SinglePageAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class SetPinCodeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepin);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        // Cleared here, while the lock screen sets it to true, so shared code treats this pager as
        // PIN setup.
        Constant.isLockScreen = false;
        SinglePageAdapter pinAdapter = new SinglePageAdapter(this);
        ViewPager pinPager = findViewById(R.id.myViewPager);
        pinPager.setAdapter(pinAdapter);
        pinPager.setCurrentItem(1);
    }
}
