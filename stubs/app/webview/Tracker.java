// Stand-in for the ads SDK's tracker; declares nothing.
package app.webview;

public interface Tracker {
}
