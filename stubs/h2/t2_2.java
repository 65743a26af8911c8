// Stand-in for the ads SDK's start-up callback: only holds the start-up manager.
package h2;

public final class t2_2 {
    public final u2_2 a;

    public t2_2(u2_2 a) {
        this.a = a;
    }
}
