package tools;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

import adapter.ImageTextAdapter;
import daldatra.ItemInfo;

/**
 * Popup list of tool names under the anchor layout; a tap keeps the name and closes the popup, so
 * the dismiss listener reads it through getSelection ("" when closed without a choice).
 */
class ToolPopup implements AdapterView.OnItemClickListener {
	private final LinearLayout anchor;
	private final PopupWindow popup;
	private final ArrayList items = new ArrayList();
	private String selection = "";

	ToolPopup(LinearLayout anchor, String[] names) {
		this.anchor = anchor;
		Activity activity = (Activity) anchor.getContext();
		for (String name : names)
			items.add(new ItemInfo(name, 0));
		ListView list = new ListView(activity);
		list.setAdapter(new ImageTextAdapter(activity, items));
		list.setOnItemClickListener(this);
		popup = new PopupWindow(activity);
		popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setContentView(list);
	}

	public final void setCallback(PopupWindow.OnDismissListener listener) {
		popup.setOnDismissListener(listener);
	}

	public final void show() {
		selection = "";
		popup.showAsDropDown(anchor);
	}

	public final String getSelection() {
		return selection;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		selection = ((ItemInfo) items.get(position)).getLabel();
		popup.dismiss();
	}
}
