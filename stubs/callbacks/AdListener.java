// Stand-in for the ads SDK's ad listener; declares nothing.
package callbacks;

public interface AdListener {
}
