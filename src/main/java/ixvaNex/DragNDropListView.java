package ixvaNex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import daldatra.AppConfig;

/**
 * List view that, when AppConfig.dragEnabled is set, lets a row be dragged as a floating bitmap
 * and reports the source and target positions on release.
 */
public class DragNDropListView extends ListView{
	private int dragPosition = 0;
	private int dropPosition = 0;
	private int touchOffset  = 0;
	private ImageView dragImage;
	private boolean dragPending = false;
	private boolean startedAtEdge;
	
	private DragListener dragListener;
	private OnItemMoveListener moveListener;
	private DragMarker dragMarker;
	private int lastY = -10;
	
	public DragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public final void setDragListener(DragListener dl){
		this.dragListener = dl;
	}
	
	public final void setOnItemMoveListener(OnItemMoveListener oiml){
		this.moveListener = oiml;
	}
	
	public final void setDragMarker(DragMarker dm){
		this.dragMarker = dm;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev){
		// With dragging off, touches go to the normal list handling; the flag is reset on every
		// release, cancel or drag teardown, so each drag needs it set again.
		if(!AppConfig.dragEnabled){
			return super.onTouchEvent(ev);
		}
		int action = ev.getAction();
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		
		if(action == MotionEvent.ACTION_DOWN && x < this.getWidth()/4){
			 this.startedAtEdge = true;
		}
		switch(action){
		case MotionEvent.ACTION_DOWN:
			dragPosition = this.pointToPosition(x, y);
			if( dragPosition == AdapterView.INVALID_POSITION){
				break;
			}
			// pointToPosition gives an adapter position, while getChildAt takes an index among
			// visible children, so the first visible position is subtracted.
			int position = dragPosition - this.getFirstVisiblePosition();
			View dragItem = this.getChildAt(position);
			// Offset from the finger to the row's top, less the gap between raw and view
			// coordinates, so the floating image keeps the row's place under the finger.
			touchOffset = y - dragItem.getTop();
			touchOffset -= ((int) ev.getRawY()) - y;
			// kill off any current drag image to make room for a new one
			this.removeDragView(dragPosition);
			// The child is looked up again because removeDragView runs between the two lookups.
			dragItem = this.getChildAt(position);
			if(dragItem != null){
				// we found our view, let's prepare the drawing cache for use
				dragItem.setDrawingCacheEnabled(true);
				// let the interested party know a drag is starting
				if(this.dragListener != null){
					this.dragListener.onDragStarted(dragItem);
				}
				// create a copy of the cache as a bitmap, so it is independent
				// from all the current layout stuff
				Bitmap bmp = Bitmap.createBitmap(dragItem.getDrawingCache());
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				params.gravity = Gravity.TOP | Gravity.RIGHT;
				params.x = 0;
				params.y = y - touchOffset;
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				params.width = WindowManager.LayoutParams.WRAP_CONTENT;
				// The overlay takes neither focus nor touches, so every touch still reaches this
				// list.
				params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
						| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
				params.format = PixelFormat.TRANSLUCENT;
				params.windowAnimations = 0;
				Context context = this.getContext();
				ImageView v = new ImageView(context);
				v.setImageBitmap(bmp);
				v.setMaxWidth(150);
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				
				wm.addView(v, params);
				dragImage = v;
			}
			// A drag counts as pending only once a move follows the down.
			this.dragPending = false;
			this.lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (this.dragImage != null) {
				WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.dragImage.getLayoutParams();
				layoutParams.x = 0;
				layoutParams.y = y - this.touchOffset;
				WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
				wm.updateViewLayout(this.dragImage, layoutParams);
			}
			this.dragPending = true;
			break;
		case MotionEvent.ACTION_UP:
			AppConfig.dragEnabled = false;
			// A tap without movement tears down the image and is handled as an ordinary click.
			if (this.dragPending == false) {
				this.removeDragView(dragPosition);
				return super.onTouchEvent(ev);
			} else
				this.dragPending = false;
			// a finished drag falls through to the drop handling below
		default:
			this.startedAtEdge = false;
			dropPosition = this.pointToPosition(x, y);
			this.removeDragView(dragPosition);

			// Both ends must hit a row; a release outside the list moves nothing.
			if (this.moveListener != null && dragPosition != AdapterView.INVALID_POSITION
					&& dropPosition != AdapterView.INVALID_POSITION) {
				this.moveListener.onItemMoved(dragPosition,dropPosition);
			}
			break;
		// A cancel drops the drag and its floating image without calling the move listener.
		case MotionEvent.ACTION_CANCEL:
			this.removeDragView(dragPosition);
			this.dragPending = false;
			AppConfig.dragEnabled = false;
			ev.setAction(MotionEvent.ACTION_CANCEL);
			return super.onTouchEvent(ev);

		}
		
		return true;
	}
	
	
	/**
	 * Only acts while a drag image exists, so repeated calls are harmless; position is an
	 * adapter position, turned here into a visible-child index.
	 */
	private void removeDragView(int position){
		if(this.dragImage != null){
			if(dragListener != null){
				dragListener.onDragEnded(this.getChildAt(position - this.getFirstVisiblePosition()));
			}
			
			dragImage.setVisibility(View.GONE);
			WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
			wm.removeView(dragImage);
			this.dragImage.setImageDrawable(null);
			this.dragImage = null;
			AppConfig.dragEnabled = false;
		}
		
	}
}
