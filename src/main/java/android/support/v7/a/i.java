package android.support.v7.a;

/**
 * Holds four public compile-time int constants for lookup by other classes.
 */
public final class i {
    public static final int a = 2131034151;
    public static final int b = 2131034152;
    public static final int c = 2131034160;
    public static final int d = 2131034159;

}
