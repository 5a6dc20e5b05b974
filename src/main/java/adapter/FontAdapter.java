/*
 * Binds a list of font file names from assets/fonts to spinner rows, showing each name without its
 * extension and drawn in that font. The closed spinner view and the drop-down rows both go through
 * getFontView. That method inflates a row once, caches its TextView in a FontHolder stored as the
 * row's tag, and on every bind sets the text and typeface again. The context must be an Activity,
 * because the constructor casts it to reach the layout inflater.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import quavezo.khunganhtinhyeu.R;

import java.util.ArrayList;

public final class FontAdapter extends ArrayAdapter {

    private Activity activity;
    private int layoutId;
    private ArrayList fonts = new ArrayList();

    public FontAdapter(Context context, ArrayList objects){
        super(context, R.layout.item_font_selector, objects);

        // Throws ClassCastException if the context passed in is not an Activity.
        this.activity = (Activity) context;
        this.layoutId = R.layout.item_font_selector;
        this.fonts = objects;
    }

    private View getFontView(int position, View convertView){
        FontHolder holder = null;
        if(convertView == null){
            convertView = this.activity.getLayoutInflater().inflate(this.layoutId, null);

            holder = new FontHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_font_txtFontName);
            convertView.setTag(holder);
        }
        else
            holder = (FontHolder) convertView.getTag();

        String fontName = (String) this.fonts.get(position);
        // The dot is escaped because split takes a regex, so "Script.ttf" shows as "Script" and
        // "a.b.ttf" shows only "a"; a name with no dot is shown whole.
        String[] splits = fontName.split("\\.");
        holder.nameView.setText(splits[0]);

        Resources resources = convertView.getResources();
        AssetManager assets = resources.getAssets();
        // The path is relative to the assets root, and a new typeface is created from the asset on
        // every bind, including binds of recycled rows.
        Typeface typeface = Typeface.createFromAsset(assets, "fonts/" + fontName);
        holder.nameView.setTypeface(typeface);

        return  convertView;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent){
        return getFontView(position, convertView);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent){
        return getFontView(position, convertView);
    }
}
