// Stand-in for the ads SDK's start-up status; holds nothing.
package init;

public final class InitStatus {
}
