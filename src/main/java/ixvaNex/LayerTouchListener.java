/*
 * Shared row touch listener that clears the global select, move and drag flags on every touch and
 * re-enables dragging only for the delete view. Returning false leaves the touch to the view's
 * normal handling.
 */
package ixvaNex;

import android.view.MotionEvent;
import android.view.View;

import quavezo.khunganhtinhyeu.R;

import daldatra.AppConfig;

final class LayerTouchListener implements View.OnTouchListener{
	final LayerListAdapter adapter;
	LayerTouchListener(LayerListAdapter adapter){
		this.adapter = adapter;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		
		AppConfig.selectMode = false;
		AppConfig.moveMode = false;
		AppConfig.dragEnabled = false;
		// only the handle of a row starts a drag
		if(id == R.id.item_layers_imgDelete){
			AppConfig.dragEnabled = true;
			
		}
		return false;
	}
};
