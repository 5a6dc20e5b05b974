/*
 * Caches the icon and label views of one row, stored as the row's tag.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
    ImageView imageView;
    TextView textView;
    final ImageTextAdapter adapter;

    ImageTextHolder(ImageTextAdapter adapter) {
        this.adapter = adapter;
    }
}
