/*
 * Receives an image result and either swaps it into the existing layer whose tag matches the given
 * id or adds it as a new layer, showing a centered toast when the result is null.
 */
package quavezo.khunganhtinhyeu;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import daldatra.ObjectHandler;

final class ImageResultHandler implements ObjectHandler {
	
	final Actv_Main activity;
	
	ImageResultHandler(final Actv_Main a) {
		this.activity = a;
	}
	
	@Override
	public final void handle(Object ... objects) {
		if(objects == null)
		{
			Toast mes = Toast.makeText(activity, "No image found", Toast.LENGTH_SHORT);
			mes.setGravity(Gravity.CENTER, 0, 0);
			mes.show();
		}
		else {
			// Non-null input must hold a Bitmap, a non-null Boolean and a String, in that order.
			Bitmap bitmap = (Bitmap) objects[0];
			boolean replace = (Boolean) objects[1];
			String id = (String) objects[2];
			if(replace == false)
			{
				// Only the first layer whose tag equals id is replaced and untagged layers are
				// skipped: with tags null, "a", "b" and id "b", index 2 is chosen, and no match
				// changes nothing.
				for(int i=0; i < activity.viewList.size(); i++)
				{
					if(activity.viewList.get(i).getTag() != null)
					{
						if(activity.viewList.get(i).getTag().equals(id) == true)
						{
							activity.pendingIndex = i;
							Actv_Main.replaceBitmap(activity, i, bitmap);
							break;
						}
					}
				}
			}
			else
			{
				Actv_Main.addImageView(activity, bitmap, new Object[] {3, id});
			}
		}
	}
}
