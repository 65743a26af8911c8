// Stand-in for the ads SDK's settings manager: accepts its calls and does nothing.
package h2;

import android.os.RemoteException;

import app.webview.k10;

public final class SettingManager {
    public void setInitCallback(InitCallback callback) throws RemoteException {
    }

    public void j4(k10 value) throws RemoteException {
    }
}
