// Stand-in for the ads SDK's ad settings; holds nothing.
package ads;

public final class AdSettings {
}
