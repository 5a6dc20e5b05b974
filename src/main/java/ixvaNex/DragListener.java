/*
 * Notified with the row view when a drag of a list item begins and when it ends.
 */
package ixvaNex;

import android.view.View;

public interface DragListener {
	public abstract void onDragStarted( View view );
	public abstract void onDragEnded( View view );
}
