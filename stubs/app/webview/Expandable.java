// Stand-in for one of the ads SDK's marker interfaces; declares nothing.
package app.webview;

public interface Expandable {
}
