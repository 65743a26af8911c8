// Stand-in for the ads SDK's content controller; declares nothing.
package app.webview;

public interface ContentController {
}
