// Stand-in for the ads SDK's base ad web view: only keeps its owner.
package app.webview;

public class BaseAdWebView {
    protected final WebViewOwner owner;

    public BaseAdWebView(WebViewOwner owner) {
        this.owner = owner;
    }
}
