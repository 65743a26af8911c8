// Stand-in for the ads SDK's event listener; declares nothing.
package events;

public interface EventListener {
}
