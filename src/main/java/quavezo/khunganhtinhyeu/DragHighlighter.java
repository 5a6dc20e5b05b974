package quavezo.khunganhtinhyeu;

import android.graphics.drawable.Drawable;
import android.view.View;

import ixvaNex.DragListener;

final class DragHighlighter implements DragListener {
    final Actv_Main activity;
    int highlightColor = 0xe0103010;
    Drawable savedBackground;
    DragHighlighter(Actv_Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onDragStarted(View view) {
        // The background read here is put back on the view in onDragEnded, so a started drag must
        // end before another starts or the first background is lost.
        savedBackground = view.getBackground();
        view.setBackgroundColor(highlightColor);
    }

    @Override
    public final void onDragEnded(View view) {
        // The ended callback can arrive without a view; the saved background is then kept for the
        // next drag.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setBackground(savedBackground);
        }
    }
}
