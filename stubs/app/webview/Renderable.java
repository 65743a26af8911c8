// Stand-in for the ads SDK's renderable-ad interface.
package app.webview;

public interface Renderable {
    RenderState getRenderState();

    void setBackgroundColor(int color);
}
