/*
 * A full-screen, untitled, cancelable dialog that shows promoted apps in a grid, with close and
 * rate buttons. The constructor wires the listeners and shrinks the grid in landscape. It also
 * configures the shared image loader, which PromoAdapter reads through the imageLoader field, and
 * then starts LoadPromoTask, which fills the grid asynchronously. The context must be an Activity,
 * because it is cast to one for the screen size.
 */
package ixlatia.moreapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class MoreAppDialog extends Dialog {

	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = null;
	Animation animation;
	boolean shown = false;
	GridView gridView;
	String dataKey = "data_ShowDialogApp";
	String countKey = "dem_ShowDialogApp";
	Animation.AnimationListener animationListener = new DialogAnimationListener(this);
	Context context;
	public MoreAppDialog(Context context) {
		super(context);
		this.context = context;
		this.setCancelable(true);
		// requestWindowFeature must run before setContentView; Android throws if it is called
		// afterwards.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(ResourceIds.dialogLayout);
		animation = AnimationUtils.loadAnimation(context, AnimationIds.dialogAnimation);
		animation.setAnimationListener(animationListener);

		Button closeButton = (Button) findViewById(ViewIds.closeButton);
		closeButton.setOnClickListener(new DismissClickListener(this));
		Button rateButton = (Button) findViewById(ViewIds.rateButton);
		rateButton.setOnClickListener(new RateClickListener(this, context));
		gridView = (GridView) findViewById(ViewIds.dialogGrid);
		
		// Resized for landscape mode
		Activity activity = (Activity) context;
		int screenOrientation = activity.getResources().getConfiguration().orientation;
		if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) // nằm ngang
		{
			int viewHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
			// Integer division happens before the multiply. For example, a 720-pixel height gives
			// 720 / 5 = 144, and 144 * 3 = 432.
			int resizeHeight = (viewHeight / 5) *3;
			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			// Changes the existing layout params in place, and the new height applies at the next
			// layout pass.
			params.height = resizeHeight;
		}

		displayOptions = new DisplayImageOptions.Builder().build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.defaultDisplayImageOptions(displayOptions).build();
		// Configured before the task starts, so the loader is set up when PromoAdapter calls
		// displayImage.
		imageLoader.init(config);
		LoadPromoTask loadPromo = new LoadPromoTask(this);
		// execute returns at once; the grid is filled later on the main thread in onPostExecute.
		loadPromo.execute();
	}
}
