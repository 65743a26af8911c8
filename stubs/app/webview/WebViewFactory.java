// Stand-in for the ads SDK's web view factory: returns an empty owner.
package app.webview;

public final class WebViewFactory {
    public static WebViewOwner create() {
        return new WebViewOwner();
    }
}
