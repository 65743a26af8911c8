// Stand-in for the ads SDK's JavaScript interface; declares nothing.
package app.webview;

public interface ScriptInterface {
}
