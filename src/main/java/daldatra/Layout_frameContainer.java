/*
 * A RelativeLayout that can refuse all touch input and can paint a background bitmap. Touches
 * reach children only while AppConfig.touchEnabled is true; otherwise dispatch reports the event
 * as unhandled. When a background is set, onDraw paints it unscaled at the top-left corner.
 */
package daldatra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class Layout_frameContainer extends RelativeLayout {
	Bitmap background = null;
	
	public Layout_frameContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A ViewGroup skips onDraw by default, so without this call the background bitmap would
		// never be painted.
		setWillNotDraw(false);
	}

	
	public Layout_frameContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return AppConfig.touchEnabled ? super.dispatchTouchEvent(ev) : false;
	}

	public void setThemeColor(int color) {
		setBackgroundColor(color);
	}

	
	@Override
	protected void onDraw(Canvas canvas){
		if(this.background != null){
			Paint paint = new Paint();
					canvas.drawBitmap(this.background, 0, 0, paint);

		}
	}
}
