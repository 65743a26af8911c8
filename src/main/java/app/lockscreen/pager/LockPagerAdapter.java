/*
 * Serves a two-page pager: the PIN keypad at position 0 and a SlideView at position 1. Both pages
 * are built once in the constructor and kept in the list. instantiateItem adds the stored view to
 * the container and returns that same view as the page key, which is why isViewFromObject compares
 * by identity. destroyItem only detaches the view, so the same instance is reused when the page
 * comes back.
 */
package app.lockscreen.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import lockscreen.listeners.PinLockHost;

import java.util.ArrayList;

public class LockPagerAdapter extends PagerAdapter {
    public final SlideView slider;
    public final ArrayList<RelativeLayout> pages;

    public LockPagerAdapter(Context context, PinLockHost host) {
        this.slider = new SlideView(context);
        this.pages = new ArrayList<>();
        this.pages.add(new PinLockView(context, host));
        this.pages.add(slider);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = this.pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because both stored pages extend RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
