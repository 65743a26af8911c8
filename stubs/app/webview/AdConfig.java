// Stand-in for the ads SDK's web view config; holds nothing.
package app.webview;

public final class AdConfig {
}
