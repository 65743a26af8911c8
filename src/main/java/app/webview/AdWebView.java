/*
 * Declares the contract for an ad surface built on an Android WebView. It joins the client AdView
 * type with many capability interfaces, redeclaring some of their members with @Override, and adds
 * operations for loading, lifecycle, listeners, events, message handlers and script interfaces.
 * Many methods copy View and WebView signatures, so callers can size, place and load content
 * through this type as they would with those classes.
 */
package app.webview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.AdSettings;
import ads.Closable;
import callbacks.AdListener;
import client.AdView;
import events.EventListener;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Under JSR-305, every parameter in this type counts as non-null unless it is annotated otherwise,
 * so callers pass no null strings, listeners or contexts.
 */
@ParametersAreNonnullByDefault
public interface AdWebView extends AdView, AdComponent, Loadable, Sizable, Renderable, Stateful, Tracked, Contextual, Measurable, Closable, Pausable, Expandable, Hideable, Delayable {
    boolean isDestroyed();

    boolean isAttached();

    @Override
    View getView();

    boolean applyState(boolean enabled, int value);

    /**
     * This is one of two AdListener slots; the secondary slot has its own setter and getter, so
     * the two slots can hold different listeners.
     */
    void setPrimaryListener(AdListener listener);

    @Override
    RenderState getRenderState();

    void detach();

    String getRequestId();

    WebView getWebView();

    @Override
    ResponseDetails getResponseDetails();

    WebViewClient getAdWebViewClient();

    void setExpanded(boolean expanded);

    WebViewHandler getWebViewHandler();

    void addScriptInterface(String name, ScriptInterface scriptInterface);

    TouchHandler getTouchHandler();

    void setEventListener(EventListener eventListener);

    void setHideable(boolean hideable);

    boolean isLoaded();

    /**
     * Both response objects are supplied in one call and read back separately through
     * getResponseConfig and getResponseDetails.
     */
    void setResponse(ResponseConfig responseConfig, ResponseDetails responseDetails);

    AdListener getPrimaryListener();

    void setInterstitial(boolean interstitial);

    void refresh();

    void setRenderState(RenderState renderState);

    void setSecondaryListener(AdListener listener);

    void setTouchHandler(TouchHandler touchHandler);

    void dispatchEvent(String type, String name, String data);

    AdListener getSecondaryListener();

    void notifyShown();

    void notifyHidden();

    void setContentSource(ContentSource contentSource);

    void setPaused(boolean paused);

    boolean isDisplayed();

    void reset();

    void close();

    boolean canGoBack();

    void destroy();

    void setContentController(ContentController contentController);

    EventListener getEventListener();

    @Override
    Context getContext();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    /**
     * The signature matches View.getLocationOnScreen, whose contract writes x into location[0] and
     * y into location[1], so the array needs at least two slots.
     */
    void getLocationOnScreen(int[] location);

    int getMeasuredHeight();

    int getMeasuredWidth();

    ViewParent getParent();

    int getWidth();

    void goBack();

    boolean isClosed();

    void setTransparent(boolean transparent);

    ContentController getContentController();

    @Override
    AdInfo getAdInfo();

    @Override
    Activity getActivity();

    void release();

    void loadData(String data, String mimeType, String encoding);

    /**
     * The parameter order matches WebView.loadDataWithBaseURL: baseUrl resolves relative links
     * inside data, and historyUrl becomes the history entry.
     */
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    boolean isPaused();

    /**
     * Both arguments use Android's View.MeasureSpec packing of mode and size, as View.measure
     * expects.
     */
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void setOrientationMode(int orientationMode);

    @Override
    Tracker getTracker();

    Context getOriginalContext();

    void onPause();

    void onResume();

    @Override
    AdSettings getAdSettings();

    @Override
    void putCachedResource(String key, CachedResource resource);

    TaskQueue getTaskQueue();

    @Override
    Placement getPlacement();

    /**
     * This pairs with getOriginalContext and is distinct from getContext, so the type can hold two
     * contexts at once.
     */
    void setOriginalContext(Context context);

    @Override
    void setBackgroundColor(int color);

    void setOnClickListener(View.OnClickListener onClickListener);

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    @Override
    SignalSource getSignalSource();

    void addMessageHandler(String name, MessageHandler handler);

    @Override
    void setPlacement(Placement placement);

    void updateCounter(int delta);

    /**
     * Removal takes the same name and handler pair that addMessageHandler registered.
     */
    void removeMessageHandler(String name, MessageHandler handler);

    @Override
    ResponseConfig getResponseConfig();

    void notifyClosed();

    void setScrollable(boolean scrollable);
}
