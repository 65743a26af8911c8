// Stand-in for the ads SDK's cached resource; holds nothing.
package app.webview;

public final class CachedResource {
}
