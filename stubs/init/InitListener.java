// Stand-in for the ads SDK's start-up listener.
package init;

public interface InitListener {
    void onInitialized(InitStatus status);
}
