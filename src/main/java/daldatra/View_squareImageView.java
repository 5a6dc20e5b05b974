/*
 * ImageView subclass that overrides measurement but keeps whatever size the standard ImageView
 * measurement chose.
 */
package daldatra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class View_squareImageView extends ImageView{

	public View_squareImageView(Context context) {
		super(context);
	}

	public View_squareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View_squareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure( widthMeasureSpec, heightMeasureSpec );
		// Re-applies the measured width and height unchanged, so nothing here forces the view
		// square.
		setMeasuredDimension(this.getMeasuredWidth(), this.getMeasuredHeight());
	}
}
