// Stand-in for the ads SDK's signal source; declares nothing.
package app.webview;

public interface SignalSource {
}
