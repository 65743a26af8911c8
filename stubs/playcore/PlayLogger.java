// Stand-in for the Play Store review library's logger.
package playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Logs info under PlayCore, prefixing each message with its tag.
 */
public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String msg, Object[] args) {
        String text = args.length > 0 ? String.format(Locale.US, msg, args) : msg;
        return tag + " : " + text;
    }
}
