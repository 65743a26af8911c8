// Stand-in for the ads SDK's tracked-ad interface.
package app.webview;

public interface Tracked {
    Tracker getTracker();

    SignalSource getSignalSource();
}
