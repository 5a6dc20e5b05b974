/*
 * Feeds a grid of square image views from a list of image path strings, handing each path to the
 * Universal Image Loader singleton for display. New cells get their min and max size set from 100
 * dp converted to pixels; recycled cells are reused as they are, and only their image request
 * changes. The display options and loading listener are fixed at construction, and the listener
 * stays null.
 */
package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import daldatra.View_squareImageView;

public final class ImageLoaderAdapter extends BaseAdapter {
    private Context context;
    private ArrayList paths = new ArrayList();
    private DisplayImageOptions displayOptions = null;
    private ImageLoaderConfiguration configuration;
    private ImageLoadingListener listener = null;
    /**
     * In dp; dpToPx turns it into pixels for the cell bounds.
     */
    private int imageSize = 100;

    public ImageLoaderAdapter(Context context, ArrayList objects) {
        this.context = context;
        this.paths = objects;

        this.displayOptions = new DisplayImageOptions.Builder().build();
        this.configuration = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple()).build();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast: 100 dp at density 1.5 gives
     * 150.5, cast to 150; at density 1.33 it gives 133.5, cast to 133.
     */
    private int dpToPx(float dp) {
        Resources resources = this.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) (dp * metrics.density + 0.5F);
    }

    private String pathAt(int i) {
        return (String) this.paths.get(i);
    }

    @Override
    public final int getCount() {
        return this.paths.size();
    }

    @Override
    public final Object getItem(int i) {
        return pathAt(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than the items.
        return i;
    }

    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        View_squareImageView imageView = null;

        if (convertView == null) {
            imageView = new View_squareImageView(this.context);

            // Min and max are set to the same pixel value, which holds the cell at that size, and
            // FIT_XY stretches the image to fill it.
            imageView.setAdjustViewBounds(true);
            imageView.setMaxHeight(dpToPx(this.imageSize));
            imageView.setMaxWidth(dpToPx(this.imageSize));
            imageView.setMinimumHeight(dpToPx(this.imageSize));
            imageView.setMinimumWidth(dpToPx(this.imageSize));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else {
            // Assumes any recycled view was created by this adapter; another view type would throw
            // ClassCastException.
            imageView = (View_squareImageView) convertView;
        }

        // Runs on every bind, so each row builds a new configuration before the path is handed
        // over with the same options and listener.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(new ImageLoaderConfiguration.Builder(this.context).build());
        imageLoader.displayImage(pathAt(i), imageView, this.displayOptions, this.listener);

        return imageView;
    }
}
