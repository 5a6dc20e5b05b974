package ixlatia.moreapp;

/**
 * Holds four fixed integer resource ids, assigned once in the static block and never changed.
 */
public final class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;
    public static final int fourthResId;
    static  {
        firstResId = 2130903063;
        secondResId = 2130903085;
        thirdResId = 2130903086;
        fourthResId = 2130903094;
    }
    
}
