// Stand-in for the ads SDK's content source; declares nothing.
package app.webview;

public interface ContentSource {
}
