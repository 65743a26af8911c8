// Stand-in for the ads SDK's interface for an ad with response details.
package app.webview;

public interface Stateful {
    ResponseDetails getResponseDetails();
}
