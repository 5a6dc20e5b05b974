/*
 * Implements DragMarker and only stores the Actv_Main it was built with.
 */
package quavezo.khunganhtinhyeu;

import ixvaNex.DragMarker;

final class DragEndListener implements DragMarker {
	final Actv_Main activity;
	
	 DragEndListener(Actv_Main a) {
		activity = a;
	}
}
