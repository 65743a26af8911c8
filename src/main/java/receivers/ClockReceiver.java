/*
 * SimpleLockScreen registers one for TIME_TICK and also calls onReceive once itself with a null
 * intent; neither context nor intent is read here, so that call works.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * On each TIME_TICK sets the clock's time ("14:05") and date ("Tue, 03 Mar").
 */
public class ClockReceiver extends BroadcastReceiver {
    public final TextView timeText;
    public final TextView dateText;

    public ClockReceiver(TextView timeText, TextView dateText) {
        this.timeText = timeText;
        this.dateText = dateText;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Date now = new Date();
        // Each call makes new formatters in the default locale and time zone; HH is the 24-hour
        // clock, so 2:05 pm shows as 14:05.
        timeText.setText(new SimpleDateFormat("HH:mm").format(now));
        dateText.setText(new SimpleDateFormat("EEE, dd MMM").format(now));
    }
}
