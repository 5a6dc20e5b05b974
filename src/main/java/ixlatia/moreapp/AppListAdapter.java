/*
 * Binds AppItem entries to grid rows. Each call reuses or inflates a row, fills in the name and
 * package text, shows the item's bitmap and then asks the shared Universal Image Loader instance
 * to load the image URL into the icon. It also replays the item animation. The constructor
 * configures that process-wide loader with default display options.
 */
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public final class AppListAdapter extends ArrayAdapter<AppItem> {
	Activity activity;
	int layoutId;
	public ArrayList<AppItem> items = null;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = null;
	public AppListAdapter(Activity activity, int layoutId,
			ArrayList<AppItem> items) {
		super(activity, layoutId, items);

		this.activity = activity;
		this.layoutId = layoutId;
		this.items = items;
		
		// Default options, with nothing set on the builder.
		displayOptions = new DisplayImageOptions.Builder().build();
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(activity)
				.defaultDisplayImageOptions(displayOptions).build();
		// Configures the ImageLoader singleton; MoreAppDialog runs the same kind of setup on the
		// same instance.
		imageLoader.init(config);
	}

	@Override
	public final View getView(int position, View root, ViewGroup parent) {
		View rowView;
		// root is a recycled row when it is not null; a new row is inflated only when there is
		// none to reuse.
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
		// Shows whatever bitmap the item holds until displayImage loads the URL into the same
		// view.
		icon.setImageBitmap(item.icon);
		imageLoader.displayImage(item.imageUrl, icon, new ImageLoadListener(this));		
		// The animation is loaded on every bind, so recycled rows replay it when scrolled back
		// into view.
		Animation animation = AnimationUtils.loadAnimation(this.getContext(),
				AnimationIds.itemAnimation);
		icon.setAnimation(animation);
		animation.start();
		return rowView;
	}
}
