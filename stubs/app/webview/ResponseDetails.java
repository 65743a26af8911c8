// Stand-in for the ads SDK's ad response details; holds nothing.
package app.webview;

public final class ResponseDetails {
}
