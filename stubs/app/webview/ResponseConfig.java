// Stand-in for the ads SDK's ad response config; holds nothing.
package app.webview;

public final class ResponseConfig {
}
