// Stand-in for the ads SDK's ad size.
package a2;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
