/*
 * Reads the owner's holder field on each get call and casts it to ComponentHolder.
 */
package app.webview;

public final class HolderSupplier implements ValueSupplier {
    public final WebViewOwner owner;

    @Override
    public final Object get() {
        return (ComponentHolder) owner.holder;
    }

    public HolderSupplier(WebViewOwner owner) {
        this.owner = owner;
    }
}
