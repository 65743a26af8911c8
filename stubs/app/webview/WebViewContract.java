// Stand-in for the ads SDK's web view contract; declares nothing.
package app.webview;

public interface WebViewContract {
}
