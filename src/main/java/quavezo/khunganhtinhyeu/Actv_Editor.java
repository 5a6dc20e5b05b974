/*
 * Lets the user crop, rotate or apply effects to the image at AppConfig.tempImagePath, then save
 * it back there. onCreate decodes the file through loadResultImage at AppConfig.targetWidth by
 * targetHeight. Crop hands resultBitmap to Actv_Cropper through AppConfig.editingBitmap, and an OK
 * reply on request code 2 decodes the file again. The effect and rotate tools are built once on
 * the scroll layout with listeners given this activity, then reused on later clicks. Save writes
 * resultBitmap as PNG, frees the bitmaps after a good write and finishes with RESULT_OK.
 */
package quavezo.khunganhtinhyeu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import tools.EffectTool;
import tools.RotateTool;
import daldatra.AppConfig;

/**
 * Holds the working image, which is decoded from AppConfig.tempImagePath and written back there as PNG
 * on save.
 */
public class Actv_Editor extends Activity implements View.OnClickListener {
	private ImageButton cropButton;
	private ImageButton rotateButton;
	private ImageButton effectButton;
	private ImageButton saveButton;
	private LinearLayout scrollLayout;
	ImageView resultImage;
	Bitmap resultBitmap = null;
	/**
	 * loadResultImage makes this the same object as resultBitmap.
	 */
	Bitmap originalBitmap = null;
	private Intent callerIntent = null;
	ProgressDialog progressDialog;
	// EFFECT TOOL, ROTATE TOOL
	EffectTool effectTool = null;
	RotateTool rotateTool = null;

	// XOAY ẢNH 90 ĐỘ
	static Bitmap rotateBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// A positive angle turns clockwise on screen, and createBitmap sizes the result to fit, so
		// a 400x300 bitmap becomes 300x400.
		matrix.postRotate(90.0F);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	// LẬT ẢNH: vertical = true lật dọc, false lật ngang
	static Bitmap flipBitmap(Bitmap bitmap, boolean vertical) {
		Matrix matrix = new Matrix();
		if (vertical) {
			// A y scale of -1 mirrors top to bottom; createBitmap moves the result back into view
			// at the source size.
			matrix.preScale(1.0F, -1.0F);
		} else {
			matrix.preScale(-1.0F, 1.0F);
		}
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	private void loadResultImage() {
		// Decoded from the file each time, so after a crop the view shows exactly what
		// Actv_Cropper wrote.
		resultBitmap = AppConfig.decodeBitmap(AppConfig.tempImagePath,
				AppConfig.targetWidth, AppConfig.targetHeight);
		
		resultImage.setImageBitmap(resultBitmap);
		originalBitmap = resultBitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both checks are needed: an exit or failed write in the cropper leaves the current image
		// on screen.
		if (resultCode == RESULT_OK && requestCode == 2) {

			loadResultImage();
			// editingBitmap holds the cropped bitmap, already written to the file, so it is
			// recycled once loadResultImage has decoded that file.
			AppConfig.editingBitmap.recycle();

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.effect_btnCrop:
			// GỌI ACTIVITY CROPPER
			AppConfig.editingBitmap = resultBitmap;
			Intent cropper = new Intent(this, Actv_Cropper.class);
			startActivityForResult(cropper, 2);
			break;
		case R.id.effect_btnEffect:
			// Built only on the first click; later clicks show the same tool with the same
			// callback.
			if (effectTool == null) {
				effectTool = new EffectTool(scrollLayout);
				EffectDismissListener tool_callback = new EffectDismissListener(
						Actv_Editor.this);
				effectTool.setCallback(tool_callback);
			}
			effectTool.show();
			break;
		case R.id.effect_btnRotate:
			if (rotateTool == null) {
				rotateTool = new RotateTool(scrollLayout);
				TransformDismissListener tool_callback = new TransformDismissListener(
						Actv_Editor.this);
				rotateTool.setCallback(tool_callback);
			}
			rotateTool.show();
			break;
		case R.id.effect_btnSave:

			// LƯU ẢNH

			try {
				File result = new File(AppConfig.tempImagePath);
				FileOutputStream fos = new FileOutputStream(result);
				resultBitmap.compress(CompressFormat.PNG, 100, fos);
				setResult(RESULT_OK, callerIntent);
				fos.flush();
				fos.close();

				// Giải phóng bộ nhớ

				resultBitmap.recycle();
				// Both bitmaps are freed only when compress, flush and close all return normally.
				originalBitmap.recycle();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Reached whether or not the write threw, and it replaces the result set inside the
			// try.
			setResult(RESULT_OK, getIntent());

			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actv_editor);


		// NHẬN INTENT TỪ ACTIVITY TRƯỚC

		callerIntent = getIntent();

		// KHỞI TẠO UI

		scrollLayout = (LinearLayout) findViewById(R.id.effect_layout_scroll);
		resultImage = (ImageView) findViewById(R.id.effect_imgResult);

		cropButton = (ImageButton) findViewById(R.id.effect_btnCrop);
		cropButton.setOnClickListener(this);

		rotateButton = (ImageButton) findViewById(R.id.effect_btnRotate);
		rotateButton.setOnClickListener(this);

		effectButton = (ImageButton) findViewById(R.id.effect_btnEffect);
		effectButton.setOnClickListener(this);

		saveButton = (ImageButton) findViewById(R.id.effect_btnSave);
		saveButton.setOnClickListener(this);

		// Must follow the findViewById for resultImage, because loadResultImage puts the bitmap on
		// that view.
		loadResultImage();
		AdView adView = (AdView) this.findViewById(R.id.adViewedit); 
		// Initiate request to fill AdView
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

}
