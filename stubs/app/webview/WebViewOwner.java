// Stand-in for the ads SDK's web view owner: only holds its component holder.
package app.webview;

public final class WebViewOwner {
    public Object holder;
}
