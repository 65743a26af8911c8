// Stand-in for the ads SDK's start-up callback: only holds the start-up manager.
package h2;

public final class InitCallback {
    public final InitManager manager;

    public InitCallback(InitManager manager) {
        this.manager = manager;
    }
}
