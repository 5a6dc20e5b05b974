package android.support.v7.a;

/**
 * Holds two public compile-time int constants for lookup by other classes.
 */
public final class j {
    public static final int a = 2131296384;
    public static final int b = 2131296385;

}
