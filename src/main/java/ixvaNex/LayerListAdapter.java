/*
 * List adapter over an untyped list of bitmaps that also reorders that list when an item is moved.
 * Each row shows its bitmap scaled inside the image view. Touches on the image and on the delete
 * view go to one shared LayerTouchListener. onItemMoved swaps two entries in place without calling
 * notifyDataSetChanged, so the rows on screen stay unchanged until the adapter is notified
 * elsewhere.
 */
package ixvaNex;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import quavezo.khunganhtinhyeu.R;

import java.util.ArrayList;

public final class LayerListAdapter extends BaseAdapter implements OnItemMoveListener, DragMarker {
	   /**
	    * Held by reference, so the caller's list is the one onItemMoved changes.
	    */
	   private ArrayList bitmaps;              
	   
	   private LayoutInflater inflater = null;
		private View.OnTouchListener touchListener = new LayerTouchListener(this);
		private int imageId = R.id.item_layers_imgview;
		private int layoutId = R.layout.item_for_layer_list;
	   public LayerListAdapter(Context context, ArrayList bitmaps) {
		inflater = LayoutInflater.from(context);
		   this.bitmaps = bitmaps;
	   }
	   
	   @Override
	   public final void onItemMoved(int from, int to) {
		   // A swap, not a move: from 0 to 2 on [A,B,C] gives [C,B,A], and the entries in between
		   // stay in place.
		   Bitmap fromValue = (Bitmap) this.bitmaps.get( from );
			this.bitmaps.set(from, this.bitmaps.get(to));
			this.bitmaps.set(to, fromValue);
	   }
	   
	   
	   @Override
	   public final int getCount() {
	      return this.bitmaps.size();
	   }

	   @Override
	   public final Object getItem(int position) {
	      return this.bitmaps.get(position);
	   }

	   @Override
	   public final long getItemId(int position) {
	      // Ids are positions, so an item's id changes when it is swapped.
	      return position;
	   }

	   @Override
	   public final View getView(int position, View convertView, ViewGroup parent) {
	      View rootView = null;
	      // convertView is not reused; every call inflates a new row.
	      rootView = this.inflater.inflate(this.layoutId, null);
	      
	      // An empty list or a negative position returns the bare row with no bitmap or listeners.
	      if(this.bitmaps.size() <= 0 || position < 0){
	    	  return rootView;
	      }
	      ImageView imageView = (ImageView) rootView.findViewById(R.id.item_layers_imgview);
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			Bitmap bmp_thumb = (Bitmap)this.bitmaps.get(position);
			imageView.setImageBitmap( bmp_thumb );
			
			imageView.setOnTouchListener(this.touchListener);
			imageView= (ImageView) rootView.findViewById(R.id.item_layers_imgDelete);
			imageView.setOnTouchListener(this.touchListener);
			return rootView;
			
	   }
	}
