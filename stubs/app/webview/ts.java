// Stand-in for the ads SDK's start-up switches: both off, so start-up runs on the calling thread.
package app.webview;

public final class ts {
    public static final Switch a = new Switch();
    public static final Switch b = new Switch();

    public static final class Switch {
        public Object e() {
            return Boolean.FALSE;
        }
    }
}
