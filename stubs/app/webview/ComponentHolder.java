// Stand-in for the ads SDK's component holder; holds nothing.
package app.webview;

public final class ComponentHolder {
}
