// Stand-in for the ads SDK's closable-ad marker interface; declares nothing.
package ads;

public interface Closable {
}
