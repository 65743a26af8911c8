/*
 * Serves a pager with a single page: a PIN keypad built with the one-argument constructor, so the
 * keypad has no host. The page is created once and reused. instantiateItem attaches the stored
 * view and returns it as its own key, which matches the identity test in isViewFromObject.
 * destroyItem only detaches the view.
 */
package app.lockscreen.pager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class SinglePageAdapter extends PagerAdapter {
    public final ArrayList<RelativeLayout> pages;

    public SinglePageAdapter(Context context) {
        this.pages = new ArrayList<>();
        this.pages.add(new PinLockView(context));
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
        // The cast holds because the only page is a PinLockView, which is a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
