// Stand-in for the Play Store review library's enum ordinal table.
package enums;

public final class Ordinals {
    private Ordinals() {
    }

    public static int[] range(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
