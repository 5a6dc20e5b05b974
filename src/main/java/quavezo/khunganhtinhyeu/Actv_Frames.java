package quavezo.khunganhtinhyeu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.ironsource.mobilcore.an;
import com.ironsource.mobilcore.aq;
import com.ironsource.mobilcore.ar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import adapter.ImageLoaderAdapter;
import app.frames.FrameStore;

public class Actv_Frames extends Activity implements OnItemClickListener {

	private GridView frameGrid;
	private ImageLoaderAdapter frameAdapter;
	private ArrayList frameList;

	private Resources resources;
	private String drawableFolder = "drawable";
	private String assetFolder = "frames";
	/**
	 * Records which source filled frameList.
	 */
	private boolean useAssetFrames = true;
	private FrameStore frameLoader;

	// TẢI CÁC ẢNH TỪ ASSET

	private void loadAssetFrames() {
		AssetManager assetManager = resources.getAssets();
		String[] frameNames = null;

		try {
			frameNames = assetManager.list(assetFolder);
			// Names are built from a count, not taken from the listing: five files give v1.png to
			// v5.png, so the assets must be named v1 to vN.
			for (int i = 1; i <= frameNames.length; i++) {
				String filename = "assets://" + assetFolder + "/v" + i + ".png";
				frameList.add(filename);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// TẢI DANH SÁCH FRAME

	private void loadFrameList() {

		ArrayList frames = new ArrayList();
		frameLoader.loadFramePaths(frames);

		// Asset frames are used only when the store returns no paths; the store is closed in both
		// branches.
		if (frames.size() == 0) {
			useAssetFrames = true;
			loadAssetFrames();
			frameLoader.close();
		} else {
			useAssetFrames = false;
			// The list is emptied first so only the store's paths fill it.
			frameList.clear();
			for (int i = 0; i < frames.size(); i++) {
				String filename = (String) frames.get(i);
				File frameFile = new File(filename);
				// Paths whose file is gone are dropped, so the grid can hold fewer frames than the
				// store returned.
				if (frameFile.exists()) {
					frameList.add("file://" + filename);
				}
			}

			frameLoader.close();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must come before setContentView, which Android enforces by throwing
		// otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.actv_frame);

		an.a(this, "YOUR_MOBILECORE_DEV_HASH", ar.DEBUG,
				aq.STICKEEZ, aq.OFFERWALL);
		try {
			if (an.e())
				an.d();
		} catch (NullPointerException e) {

		}
		try {
			an.a(new AdCloseListener(this));
		} catch (NullPointerException e) {
		}
		resources = getResources();
		frameLoader = new FrameStore(this);
		// Opened before loadFrameList, which reads from it and then closes it.
		frameLoader.open();
		// Created before loadFrameList fills it and before the adapter receives it.
		frameList = new ArrayList();
		loadFrameList();
		frameGrid = (GridView) findViewById(R.id.frame_gridview);

		frameAdapter = new ImageLoaderAdapter(this, frameList);
		frameGrid.setAdapter(frameAdapter);
		frameGrid.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent resultIntent = getIntent();
		// Positions are 0-based, so the first cell gives number 1.
		int number = position + 1;
		// Worked cases: numbers 1 to 3 give 1.1, number 14 gives 1.11, numbers 15 and 16 give 2.1,
		// and any number above 32 gives -1.
		float type = number <= 3 ? 1.1f : number <= 5 ? 1.2f : number <= 7 ? 1.3f : number == 8 ? 1.4f
				: number == 9 ? 1.5f : number == 10 ? 1.6f : number == 11 ? 1.7f
						: number == 12 ? 1.8f : number == 13 ? 1.9f
								: number == 14 ? 1.11f : number <= 16 ? 2.1f
										: number == 17 ? 2.2f
												: number == 18 ? 2.3f
														: number == 19 ? 2.4f
																: number == 20 ? 2.5f
																		: number == 21 ? 2.6f
																				: number <= 23 ? 2.7f
																						: number == 24 ? 2.8f
																								: number <= 26 ? 3.1f
																										: number <= 28 ? 3.2f
																												: number <= 30 ? 4.1f
																														: number <= 32 ? 4.2f
																																: -1f;
		resultIntent.putExtra("type", type);

		// The grid and this list share indexes because the adapter was built from frameList.
		resultIntent.putExtra("bitmapInfo", (String) frameList.get(position));

		setResult(RESULT_OK, resultIntent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// No setResult call, so a caller waiting for a result gets RESULT_CANCELED while
		// Actv_Welcome opens.
		Intent backPressIntent = new Intent(this, Actv_Welcome.class);
		startActivity(backPressIntent);
		finish();
	}
}
