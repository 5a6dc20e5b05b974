/*
 * Shows AppConfig.editingBitmap in a crop view and lets the user crop it or leave. Crop stores the
 * cropped image back in AppConfig.editingBitmap, writes it as PNG to AppConfig.tempImagePath, then
 * finishes with OK or cancelled. Exit finishes without setting a result. Actv_Editor starts this
 * screen with request code 2 after putting its current bitmap in editingBitmap. The aspect ratio
 * pair is carried across recreation through the saved-instance Bundle.
 */
package quavezo.khunganhtinhyeu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import daldatra.AppConfig;

public class Actv_Cropper extends Activity implements View.OnClickListener {

	private CropImageView cropView;
	private Button cropButton;
	private Button exitButton;
	/**
	 * Defaults of 10 by 10, saved and restored under keys with the same names as the fields.
	 */
	private int ASPECT_RATIO_X = 10, ASPECT_RATIO_Y = 10;

	@Override
	public void onClick(View v) {
		if (v == cropButton) {
			// LƯU BITMAP ĐÃ CROP

			AppConfig.editingBitmap = cropView.getCroppedImage();

			// The result is OK before the write; a failed write turns it back to cancelled, so the
			// caller keeps its current image.
			setResult(RESULT_OK, getIntent());
			// LƯU FILE

			try {
				// Overwrites AppConfig.tempImagePath, the file Actv_Editor decodes again on request
				// code 2.
				File result = new File(AppConfig.tempImagePath);
				FileOutputStream fos = new FileOutputStream(result);
				// PNG is lossless, so the quality value 100 does not change the pixels that are
				// written.
				cropView.getCroppedImage().compress(CompressFormat.PNG, 100, fos);
				fos.flush();
				fos.close();
				setResult(RESULT_OK, getIntent());
			} catch (FileNotFoundException e) {
				setResult(RESULT_CANCELED);
			} catch (IOException e) {
				setResult(RESULT_CANCELED);
			}

			// Reached after both a good and a failed write, so the result is already OK or
			// cancelled here.
			finish();

		} else if (v == exitButton) {
			// No setResult call, so the caller gets the default RESULT_CANCELED and keeps its
			// image.
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actv_cropper);

		// Must already be set by the caller before this activity starts; Actv_Editor sets it just
		// before launching.
		Bitmap background = AppConfig.editingBitmap;
		cropView = (CropImageView) findViewById(R.id.crop_CropImageView);
		cropView.setImageBitmap(background);
		
		// INITIALIZE BUTTONS

		cropButton = (Button) findViewById(R.id.crop_btnCrop);
		exitButton = (Button) findViewById(R.id.crop_btnExit);
		cropButton.setOnClickListener(this);
		exitButton.setOnClickListener(this);
        AdView adView = (AdView) this.findViewById(R.id.adViewcrop); 
		// Initiate request to fill AdView
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Android calls this only when a saved Bundle exists; a missing key would read as 0.
		ASPECT_RATIO_X = savedInstanceState.getInt("ASPECT_RATIO_X");
		ASPECT_RATIO_Y = savedInstanceState.getInt("ASPECT_RATIO_Y");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("ASPECT_RATIO_X", ASPECT_RATIO_X);
		outState.putInt("ASPECT_RATIO_Y", ASPECT_RATIO_Y);
	}

}
