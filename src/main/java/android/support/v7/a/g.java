/*
 * Holds a single public compile-time int constant.
 */
package android.support.v7.a;

public final class g {
    public static final int a = 2131230721;

}
