// Stand-in for the ads SDK's web view handler; declares nothing.
package app.webview;

public interface WebViewHandler {
}
