/*
 * Dispatches clicks from the main screen's toolbar. The hide button is matched by reference and
 * toggles the layer list, its icon and the enabled flag; every other view is matched by id to a
 * menu or action on Actv_Main, after which the function bar is hidden.
 */
package quavezo.khunganhtinhyeu;

import android.view.View;

import ixlatia.moreapp.MoreAppDialog;

final class ToolbarClickListener implements View.OnClickListener {
	final Actv_Main activity;
	
	ToolbarClickListener(Actv_Main a) {
		activity = a;
	}

	@Override
	public final void onClick(View v) {
		if(v == activity.hideImageButton)
		{
			// Hiding also hides the function bar, but showing the list again does not bring the
			// function bar back.
			if(activity.enabled == true){
				activity.dragListView.setVisibility(View.GONE);
				activity.enabled = false;
				activity.hideImageButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_show));
				activity.funcLayout.setVisibility(View.GONE);
			}
			else {
				activity.dragListView.setVisibility(View.VISIBLE);
				activity.enabled = true;
				activity.hideImageButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_hide));
			}
		}
		else {
			// Ids not listed reach default and only hide the function bar.
			switch ( v.getId() ) {
	        case R.id.main_btn_scroll_moreApp:
	        	MoreAppDialog dialog = new MoreAppDialog(activity);
	        	dialog.show();
	        	// falls through to hide the function bar
	        case R.id.main_btn_func_hide:
	        	activity.funcLayout.setVisibility(View.INVISIBLE);
	        	break;
	        case R.id.main_btn_func_effect:
	        	Actv_Main.openEffectMenu(activity);
	        	
	        	
	        	break;
	        case R.id.main_btn_scroll_frame:
	        	Actv_Main.openFrameMenu(activity);
	        	break;
	        case R.id.main_btn_scroll_sticker:
	        	Actv_Main.openStickerMenu(activity);
	        	break;
	        case R.id.main_btn_scroll_text:
	        	Actv_Main.openTextMenu(activity);
	        	break;
	        case R.id.main_btn_func_change:
	        	Actv_Main.changeSelected(activity);
	        	break;
	        case R.id.main_btn_func_delete:
	        	Actv_Main.deleteSelected(activity);
	        	break;
	        case R.id.main_btn_scroll_save:
	        	Actv_Main.openSaveMenu(activity);
	        	break;
	        default:
	        	break;
			}
			// Runs for every id, so after a moreApp click the bar first set INVISIBLE ends up
			// GONE.
			activity.funcLayout.setVisibility(View.GONE);
		}
	}

}
