package ixlatia.moreapp;

/**
 * Holds four fixed integer resource ids, assigned once in the static block and never changed.
 */
public final class ResourceIds {
    public static final int dialogLayout;
    public static final int appItemLayout;
    public static final int promoItemLayout;
    public static final int moreAppLayout;
    static  {
        dialogLayout = 2130903063;
        appItemLayout = 2130903085;
        promoItemLayout = 2130903086;
        moreAppLayout = 2130903094;
    }
    
}
