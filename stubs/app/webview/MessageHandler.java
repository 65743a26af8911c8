// Stand-in for the ads SDK's message handler; declares nothing.
package app.webview;

public interface MessageHandler {
}
