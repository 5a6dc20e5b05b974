/*
 * ImageView subclass with no behaviour of its own. Its three constructors pass straight through,
 * so it can be built from code or from layout XML.
 */
package daldatra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyPatternView extends ImageView {

	public MyPatternView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyPatternView(Context context) {
		super(context);
	}
}
