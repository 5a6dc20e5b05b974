/*
 * Lets the user pick a sticker. The buttons and onCreate start a StickerLoadTask with a category
 * number (hat 1, glasses 2, emoticon 5), the same numbers loadCategory maps to folders.
 * loadCategory fills the shared items list either with stored sticker files or with the bundled
 * asset folder for that category, and ImageLoaderAdapter shows that same list in the grid. A tap
 * decodes the chosen entry into AppConfig.selectedBitmap and finishes with RESULT_OK, or with
 * RESULT_CANCELED when no bitmap is held.
 */
package quavezo.khunganhtinhyeu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import adapter.ImageLoaderAdapter;
import app.frames.FrameStore;
import daldatra.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Sticker picker: shows one category's stickers in a grid and, on a tap, decodes the chosen image
 * into AppConfig.selectedBitmap and finishes with a result code.
 */
public class Actv_Sticker extends Activity implements OnClickListener, AdapterView.OnItemClickListener {
	private String selectedItem;
	private GridView gridView; 
	
	private ImageView hatButton;
	private ImageView glassesButton;
	private ImageView emoticonButton;
	
	private AssetManager assets;
	
	ArrayList<Object> items = new ArrayList<Object>();
	ImageLoaderAdapter adapter;
	
	/**
	 * True when items came from assets; onItemClick uses it to pick the prefix to strip and the
	 * decoder to call.
	 */
	boolean fromAssets = true; 
	ProgressDialog progressDialog;
	FrameStore loader;

	private void loadHatStickers() {
		new StickerLoadTask(this).execute(new Integer[] { 1 });
	}

	// Fills the list from the stored sticker files of a category, or from the bundled assets when there are none
	static void loadCategory(Actv_Sticker sticker, int category) {
		ArrayList list = new ArrayList();
		sticker.loader.loadStickerPaths(category, list);
		// Any stored path for the category wins over the assets. Paths whose file no longer exists
		// are dropped, so items can end up empty while fromAssets is false.
		if (list.size() != 0) {
			sticker.fromAssets = false;
			sticker.items.clear();
			for (int ii = 0; ii < list.size(); ii++) {
				String path = (String) list.get(ii);
				if (new File(path).exists()) {
					sticker.items.add("file://" + path);
				}
			}
			return;
		}
		sticker.fromAssets = true;
		// Categories 1 to 6 map to asset folders, e.g. 3 gives "stickers/troll"; any other number
		// gives an empty folder name.
		sticker.loadAssetStickers(category == 3 ? "stickers/troll"
				: category == 1 ? "stickers/hat"
				: category == 2 ? "stickers/glasses"
				: category == 4 ? "stickers/talk"
				: category == 5 ? "stickers/emoticon"
				: category == 6 ? "stickers/other" : "");
	}

	final void loadAssetStickers(String folder) {
		items.clear();
		try {
			assets = getResources().getAssets();
			String[] stickers = assets.list(folder);
			if (stickers != null) {
				for (int ii = 0; ii < stickers.length; ii++) {
					String asset = "assets://" + folder + "/" + stickers[ii];
					items.add(asset);
				}
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
	}

	public void onClick(View view) {
		AppConfig.startAnimation(view, R.anim.rotate_then_reverse);
		switch (view.getId()) {
		default:
			break;
		case R.id.sticker_btnHat:
			loadHatStickers();
			break;
		case R.id.sticker_btnGlasses:
			new StickerLoadTask(this).execute(2);
			break;
		case R.id.sticker_btnEmoticon:
			new StickerLoadTask(this).execute(5);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actv_sticker);

		this.loader = new FrameStore(this);
		this.loader.open();
		this.hatButton = ((ImageView) findViewById(R.id.sticker_btnHat));
		this.glassesButton = ((ImageView) findViewById(R.id.sticker_btnGlasses));
		this.emoticonButton = ((ImageView) findViewById(R.id.sticker_btnEmoticon));
		this.hatButton.setOnClickListener(this);
		this.glassesButton.setOnClickListener(this);
		this.emoticonButton.setOnClickListener(this);
		this.adapter = new ImageLoaderAdapter(this, this.items);

		this.gridView = ((GridView) findViewById(R.id.gridView1));
		this.gridView.setAdapter(this.adapter);
		this.gridView.setOnItemClickListener(this);
		loadHatStickers();
		
		AdView adview = (AdView) findViewById(R.id.adViewstiker);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
	}

	public void onItemClick(AdapterView parent, View view,
			int position, long id) {
		this.selectedItem = (String) this.items.get(position);
		String path = this.selectedItem;
		Bitmap bitmap = null;
		if (fromAssets) {
			// Stripping the prefix leaves the asset-relative path, e.g. "stickers/hat/a.png",
			// which assets.open expects.
			String assetPath = path.replace("assets://", "");
			try {
				InputStream stream = assets.open(assetPath);
				bitmap = AppConfig.decodeStream(stream, 0);
				stream.close();
				AppConfig.selectedBitmap = bitmap;
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			String filePath = path.replace("file://", "");
			bitmap = AppConfig.decodeBitmap(filePath, 0, 0);
			AppConfig.selectedBitmap = bitmap;
		}
		int i = 0;
		// The result code follows the static bitmap, not the local one, and the launching intent
		// is handed back as the result data.
		if (AppConfig.selectedBitmap != null) {
			i = RESULT_OK;
		} else {
			i = RESULT_CANCELED;
		}
		setResult(i, getIntent());
		finish();
	}

	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}
}
