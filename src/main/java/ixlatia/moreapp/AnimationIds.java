/*
 * Maps the app's animation resources to names used by the dialog, the loading screen and the list
 * items.
 */
package ixlatia.moreapp;

import quavezo.khunganhtinhyeu.R;

public final class AnimationIds {
	public static final int dialogAnimation = R.anim.moreapp_dialog_in;
	public static final int loadAnimation = R.anim.moreapp_load;
	public static final int itemAnimation = R.anim.moreapp_item_in;
	
}
