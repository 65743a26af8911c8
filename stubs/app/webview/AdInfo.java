// Stand-in for the ads SDK's ad info; holds nothing.
package app.webview;

public final class AdInfo {
}
