/*
 * A grid adapter over the shuffled promo JSON objects. Each getView inflates a fresh row, loads
 * the image through the dialog's image loader when the URL is not empty, and sets the name. It
 * then attaches a PromoClickListener built from "url_click" and "packagename".
 */
package ixlatia.moreapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class PromoAdapter extends BaseAdapter {
	final LoadPromoTask task;
	ArrayList<JSONObject> promos;
	public PromoAdapter(LoadPromoTask task, ArrayList<JSONObject> promos)
	{
		this.task = task;
		this.promos = promos;
	}
	@Override
	public final int getCount() {
		return this.promos.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns no item and Id 0 for every position; rows are built straight from promos.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a new row.
		View view = View.inflate(this.task.dialog.context,
				ResourceIds.promoItemLayout, null);
		ImageView promoImage = (ImageView) view.findViewById(ViewIds.appIcon);

		TextView promoName = (TextView) view.findViewById(ViewIds.appNameText);
		// Lấy định dạng json từ server, đã random rồi
		// ngẫu nhiên đi nhé!
		try {
			JSONObject jsonObject = this.promos.get(position);
			String name = jsonObject.getString("name");
			String imgPath = jsonObject.getString("url_image");
			String className = jsonObject.getString("packagename");
			// All four keys are read before anything is shown, so a missing key throws and the row
			// is returned with neither name, image nor click listener.
			String clickUrl = jsonObject.getString("url_click");
			
			// An empty URL skips loading and keeps the layout's own image.
			if (imgPath.length() != 0) {
				this.task.dialog.imageLoader.displayImage(imgPath, promoImage);
			}
			promoName.setText(name);

			view.setOnClickListener(new PromoClickListener(this, clickUrl, className));
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return view;
	}
}
