// Stand-in for the ads SDK's ad placement; holds nothing.
package app.webview;

public final class Placement {
}
