/*
 * Groups small static helpers with a shared completion listener whose onComplete does nothing.
 * That listener is attached at the end of the review flow task.
 */
package lockscreen.listeners;

import android.os.Parcel;

import binder.RemoteObject;
import enums.Ordinals;
import tasks.CompletionListener;
import tasks.ResultTask;

public final class PlayCoreHelper implements CompletionListener {
    public static final PlayCoreHelper INSTANCE;

    static {
        INSTANCE = new PlayCoreHelper();
    }

    public PlayCoreHelper() {

    }

    public static int[] ordinals() {
        return Ordinals.range(6);
    }

    /**
     * Maps the ordinals 1 to 5 onto 0 to 4 and the ordinal 6 onto -1.
     */
    public static int toIndex(int ordinal) {
        if (ordinal == 1) {
            return 0;
        }
        if (ordinal == 2) {
            return 1;
        }
        if (ordinal == 3) {
            return 2;
        }
        if (ordinal == 4) {
            return 3;
        }
        if (ordinal == 5) {
            return 4;
        }
        // Any value outside 1 to 6 throws, and throw null raises a NullPointerException.
        if (ordinal != 6) {
            throw null;
        }
        return -1;
    }

    public static RemoteObject readRemoteObject(Parcel parcel) {
        RemoteObject remoteObject = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled after the binder is read, so the caller must not use it
        // afterwards.
        parcel.recycle();
        return remoteObject;
    }

    public static StringBuilder join(String first, String second, String third, String fourth, String fifth) {
        // Appends the five strings in order; a null argument is appended as the text null.
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    @Override
    public void onComplete(ResultTask it) {
    }
}
