// Stand-in for the ads SDK's value supplier.
package app.webview;

public interface ValueSupplier {
    Object get();
}
