// Stand-in for the ads SDK's loadable-ad interface.
package app.webview;

public interface Loadable {
    ResponseConfig getResponseConfig();

    void putCachedResource(String key, CachedResource resource);
}
