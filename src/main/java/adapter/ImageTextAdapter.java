/*
 * Shows a list of ItemInfo entries as rows with an icon and a label. Each row inflates
 * item_image_with_text once and caches its two views in an ImageTextHolder tag, so a recycled row
 * only has its image and text set again. The list is stored by reference, and getCount reads its
 * current size.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import quavezo.khunganhtinhyeu.R;

import java.util.ArrayList;

import daldatra.ItemInfo;

public final class ImageTextAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList items = new ArrayList();

    public ImageTextAdapter(Activity activity, ArrayList objects){
        this.activity = activity;
        this.items = objects;
    }

    @Override
    public final int getCount(){
        return items.size();
    }

    private ItemInfo getItemAt(int position){
        // Each element is cast, so an entry that is not an ItemInfo throws ClassCastException
        // here.
        return (ItemInfo) items.get(position);
    }

    @Override
    public final Object getItem(int position){
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position){
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder = null;
        if (convertView == null) {
            // Inflating with a null root means the row's XML layout params are not resolved
            // against the parent.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_image_with_text, null);

            holder = new ImageTextHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_image_with_text_imgview);
            holder.textView = (TextView) convertView.findViewById(R.id.item_image_with_text_txtview);

            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();
        }

        holder.imageView.setImageResource(getItemAt(position).getIconId());
        holder.textView.setText(getItemAt(position).getLabel());

        return convertView;
    }
}
