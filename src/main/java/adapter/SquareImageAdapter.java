/*
 * Fills a grid with square image views for a list of Integer drawable resource ids. Each cell is
 * fixed on both sides to 100 dp, converted through AppConfig.dpToPx. Every bind asks
 * AppConfig.decodeResource for a bitmap, passing the cell size for width and height, whether the
 * view is new or recycled.
 */
package adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import daldatra.AppConfig;
import daldatra.View_squareImageView;

public final class SquareImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each element must be an Integer resource id, because getView unboxes it.
     */
    private ArrayList imageIds;
    private int size = 0;
    private LayoutInflater inflater;
    private Resources resources;

    public SquareImageAdapter(Context context, ArrayList ids) {
        this.context = context;
        this.imageIds = ids;
        this.inflater  = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resources = context.getResources();
        this.size = AppConfig.dpToPx(100.0F);
    }

    @Override
    public final int getCount() {
        return this.imageIds.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.imageIds.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View_squareImageView imageView = null;

        if (convertView == null) {
            imageView = new View_squareImageView(this.context);

            // AbsListView params are used because the view sits directly in a list-type parent
            // such as GridView; width and height both equal size.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(this.size,
                    this.size);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        else {
            imageView = (View_squareImageView) convertView;
        }

        // Decoded again on every bind, because no bitmap is kept between scrolls.
        Bitmap bitmap = AppConfig.decodeResource(this.resources,
                ((Integer) this.imageIds.get(position)).intValue(), size, size);

        imageView.setImageBitmap(bitmap);

        return imageView;
    }
}
