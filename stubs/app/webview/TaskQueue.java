// Stand-in for the ads SDK's task queue; holds nothing.
package app.webview;

public final class TaskQueue {
}
