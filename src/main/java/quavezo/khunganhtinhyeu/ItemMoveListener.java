/*
 * Mirrors a drag-and-drop reorder of the layer list onto the canvas layers and keeps the moved
 * layer selected at its new position.
 */
package quavezo.khunganhtinhyeu;

import ixvaNex.LayerListAdapter;
import ixvaNex.OnItemMoveListener;

final class ItemMoveListener implements OnItemMoveListener {
	final Actv_Main activity;
	
	 ItemMoveListener(Actv_Main a) {
		activity = a;
	}

	@Override
	public final void onItemMoved(int oldPosition, int newPosition) {
		// With any other adapter type, a move changes nothing.
		if(activity.bitmapAdapter instanceof LayerListAdapter){
			activity.bitmapAdapter.onItemMoved(oldPosition, newPosition);
			activity.dragListView.invalidateViews();
			Actv_Main.swapLayers(activity, oldPosition, newPosition);
			Actv_Main.refreshLayers(activity);
			// Read after swapLayers, so selectedView is whichever layer now sits at newPosition.
			activity.selectedView = activity.viewList.get(newPosition);
			Actv_Main.selectView(activity, newPosition);
			activity.currentBitmap = activity.selectedView.getImage();
		}
	}
}
