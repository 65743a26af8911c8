// Stand-in for the ads SDK's settings-manager argument; holds nothing.
package app.webview;

public final class k10 {
}
