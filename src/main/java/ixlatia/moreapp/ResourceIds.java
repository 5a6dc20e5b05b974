package ixlatia.moreapp;

import quavezo.khunganhtinhyeu.R;

/**
 * The layouts of the More apps screen and dialog, assigned once in the static block and never
 * changed.
 */
public final class ResourceIds {
    public static final int dialogLayout;
    public static final int appItemLayout;
    public static final int promoItemLayout;
    public static final int moreAppLayout;
    static  {
        dialogLayout = R.layout.moreapp_dialog;
        appItemLayout = R.layout.moreapp_item;
        promoItemLayout = R.layout.moreapp_promo;
        moreAppLayout = R.layout.moreapp_screen;
    }
    
}
