// Stand-in for the ads SDK's render state; holds nothing.
package app.webview;

public final class RenderState {
}
