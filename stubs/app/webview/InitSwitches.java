// Stand-in for the ads SDK's start-up switches: both off, so start-up runs on the calling thread.
package app.webview;

public final class InitSwitches {
    public static final Switch background = new Switch();
    public static final Switch secondBackground = new Switch();

    public static final class Switch {
        public Object get() {
            return Boolean.FALSE;
        }
    }
}
