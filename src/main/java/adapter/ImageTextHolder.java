package adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for one row's views, stored as the row's tag so recycled rows skip findViewById.
 */
final class ImageTextHolder {
    ImageView imageView;
    TextView textView;
    final ImageTextAdapter adapter;

    private ImageTextHolder(ImageTextAdapter adapter) {
        this.adapter = adapter;
    }
    /**
     * The byte argument is not used and only forwards to the private constructor.
     */
    ImageTextHolder(ImageTextAdapter adapter, byte marker) {
        this(adapter);
    }
}
