package ixlatia.moreapp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;

import java.util.ArrayList;

public final class AppListAdapter extends ArrayAdapter<AppItem> {
	Activity activity;
	int layoutId;
	public ArrayList<AppItem> items = null;
	f_2 imageLoader = f_2.a();
	d_2 displayOptions = null;
	public AppListAdapter(Activity activity, int layoutId,
			ArrayList<AppItem> items) {
		super(activity, layoutId, items);

		this.activity = activity;
		this.layoutId = layoutId;
		this.items = items;
		
		displayOptions = new e_2().d().f().g();
		
		g_2 config = new com.b.a.b.i(activity).a(
				displayOptions).e();
		imageLoader.a(config);
	}

	@Override
	public final View getView(int position, View root, ViewGroup parent) {
		View rowView;
		if (root == null) {
		LayoutInflater inflater = LayoutInflater.from(activity);
	      rowView = inflater.inflate(this.layoutId, null);
		}
		else
			rowView = root;
		AppItem item = this.items.get(position);
		
		TextView appNameTextView = (TextView) rowView.findViewById(ViewIds.appNameText);
		appNameTextView.setText(item.name);
		TextView appPackageNameTextView = (TextView) rowView.findViewById(ViewIds.packageNameText);
		appPackageNameTextView.setText(item.packageName);
		
		ImageView icon = (ImageView) rowView.findViewById(ViewIds.appIcon);
		icon.setImageBitmap(item.icon);
		imageLoader.a(item.imageUrl, icon, new ImageLoadListener(this));		
		Animation animation = AnimationUtils.loadAnimation(this.getContext(),
				AnimationIds.itemAnimation);
		icon.setAnimation(animation);
		animation.start();
		return rowView;
	}
}
