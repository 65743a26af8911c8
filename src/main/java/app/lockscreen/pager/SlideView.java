/*
 * Builds the slide-to-unlock page by inflating slider_view and styling its time text and its Slide
 * control. It also holds a ClockReceiver field that the constructor leaves null. When the view
 * leaves the window, that receiver is unregistered only if it has been set.
 */
package app.lockscreen.pager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtedex.cigarette.smoking.lock.screen.live.locker.R;
import com.galtedex.cigarette.smoking.lock.screen.live.locker.pageradapter.Slide;

import receivers.ClockReceiver;

public class SlideView extends RelativeLayout {
    public TextView timeText;
    public TextView dateText;
    public Context context;
    public ClockReceiver clockReceiver;

    public SlideView(Context context) {
        super(context);

        this.context = context;
        addView((RelativeLayout) View.inflate(getContext(), R.layout.slider_view, null));
        // Only timeText gets this typeface. dateText keeps the style from the layout.
        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), "HelveticaNeue-Thin.otf");


        timeText = findViewById(R.id.tvTime);
        dateText = findViewById(R.id.tvDate);
        Slide slide = findViewById(R.id.slide);
        // Slide's text comes from the slide_unlock string resource and is set here in white at
        // size 20.
        slide.setText(this.context.getString(R.string.slide_unlock));
        slide.setTextColor(Color.WHITE);
        slide.setTextSize(20);
        timeText.setTypeface(typeface);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check skips unregistering when no receiver was set. getContext() must be the
        // same context the receiver was registered with for the unregister to match.
        if (clockReceiver != null) getContext().unregisterReceiver(clockReceiver);
    }
}
