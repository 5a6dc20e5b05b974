/*
 * Handles a tap on a layer-list entry by selecting that layer and showing the function bar, unless
 * AppConfig marks the app busy or a drag in progress, in which case the tap is ignored.
 */
package quavezo.khunganhtinhyeu;

import android.view.View;
import android.widget.AdapterView;

import daldatra.AppConfig;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final Actv_Main activity;
	
	ItemClickListener(Actv_Main a) {
		activity = a;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterView, View view,
			int position, long id) {
		if(AppConfig.isBusy == false && AppConfig.isDragging == false)
		{
			
			Actv_Main.selectView(activity, position);
			// Mode 3 layers lock touch and show the change button; every other mode unlocks touch
			// and hides it.
			if(activity.viewList.get(position).getMode() == 3)
			{
				AppConfig.touchLocked = true;
				activity.changeButton.setVisibility(View.VISIBLE);
			}
			else {
				AppConfig.touchLocked = false;
				// selectView has already set selectedView, so this takes the chosen layer's image.
				activity.currentBitmap = activity.selectedView.getImage();
				activity.changeButton.setVisibility(View.GONE);
			}
			activity.selectedView = activity.viewList.get(position);
			activity.pendingIndex = position;
			activity.funcLayout.setVisibility(View.VISIBLE);
			activity.funcLayout.bringToFront();
		}
	}
	
}
