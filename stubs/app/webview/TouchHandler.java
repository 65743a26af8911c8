// Stand-in for the ads SDK's touch handler; declares nothing.
package app.webview;

public interface TouchHandler {
}
