/*
 * Final ad web view whose constructors both pass WebViewFactory.create() to BaseAdWebView.
 */
package app.webview;

public final class DefaultAdWebView extends BaseAdWebView implements WebViewContract {
    public DefaultAdWebView() {
        super(WebViewFactory.create());
    }

    public DefaultAdWebView(AdConfig config) {
        super(WebViewFactory.create());
    }
}
