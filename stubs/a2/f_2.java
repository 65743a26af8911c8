// Stand-in for the ads SDK's ad size.
package a2;

public final class f_2 {
    // The standard banner size.
    public static final f_2 l = new f_2();
}
