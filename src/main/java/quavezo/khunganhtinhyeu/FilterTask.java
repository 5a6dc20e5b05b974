/*
 * Applies one named image filter to the editor's bitmaps on a background thread while a progress
 * dialog is shown. The constructor creates the dialog on the editor, onPreExecute shows it,
 * doInBackground hands the string arguments to applyFilter, and onPostExecute puts
 * editor.resultBitmap into editor.resultImage and dismisses the dialog. All results travel through
 * the Actv_Editor fields: most filters read originalBitmap and write resultBitmap, so they replace
 * each other rather than stack. The first argument names the filter and any later ones carry its
 * settings.
 */
package quavezo.khunganhtinhyeu;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.AsyncTask;
import android.util.Log;

import app.layout.ContrastAdjuster;

import com.a.a.a.ad;
import com.a.a.a.ae;
import com.a.a.a.af;
import com.a.a.a.b.a_2;
import com.jhlabs.image.ChannelMixFilter;
import com.jhlabs.image.GrayscaleFilter;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * An AsyncTask instance can be executed only once, so each filter run needs a new FilterTask, and
 * each construction replaces editor.progressDialog.
 */
final class FilterTask extends AsyncTask {
	final Actv_Editor editor;

	public FilterTask(Actv_Editor editor) {
		super();
		this.editor = editor;
		// The dialog is built here rather than in onPreExecute, so the task must be constructed on
		// the UI thread.
		this.editor.progressDialog = new ProgressDialog(editor);
		this.editor.progressDialog.setMessage("Processing....");
		// A cancelable dialog can be closed with back, but the background filter keeps running and
		// onPostExecute still updates the image.
		this.editor.progressDialog.setCancelable(true);
	}

	/**
	 * Picks the filter by exact, case-sensitive match on params[0]; a name matching no branch
	 * leaves both bitmaps untouched, and null is always returned because the result is passed
	 * through the editor's fields.
	 */
	private Void applyFilter(String ... params){
		try {
			if(params[0].equals("Normal"))
			{
				// Set back the original bitmap
				editor.resultBitmap = editor.originalBitmap;
			}
			else if(params[0].equals("Contrast"))
			{
				// The only branch that starts from resultBitmap and also rewrites originalBitmap,
				// so its change persists under every later filter and builds on earlier contrast
				// runs; params[1] must parse as a float, and params[2] gives true only for the
				// text "true" in any letter case.
				editor.resultBitmap = ContrastAdjuster.adjust(editor.resultBitmap, Float.parseFloat(params[1]), Boolean.parseBoolean(params[2]));
				editor.originalBitmap = ContrastAdjuster.adjust(editor.originalBitmap, Float.parseFloat(params[1]), Boolean.parseBoolean(params[2]));
			}
			else if(params[0].equals("Glow"))
			{		
				editor.resultBitmap = glowLut(editor.originalBitmap);
			}
			else if(params[0].equals("Sharpen"))
			{
				// Sharpen runs its filter three passes deep through the weight argument.
				editor.resultBitmap = sharpen(editor.originalBitmap, 3);
			}
			else if(params[0].equals("Grayscale"))
			{
				editor.resultBitmap = grayScaleTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("ChannelMix"))
			{
				// params[1] holds three dash-separated integers: "127-0-64" gives r=127, g=0,
				// b=64; fewer parts or non-numeric text throw exceptions that the catches below do
				// not handle.
				String[] value = params[1].split("-");
				int r = Integer.parseInt(value[0]);
				int g = Integer.parseInt(value[1]);
				int b = Integer.parseInt(value[2]);
				editor.resultBitmap = channelMix(editor.originalBitmap, r, g, b);
			}
			else if(params[0].equals("ChannelMixR"))
			{			
				// Each of the three presets passes 127 to one channel and 0 to the other two.
				editor.resultBitmap = channelMix(editor.originalBitmap, 127, 0, 0);
			}
			else if(params[0].equals("ChannelMixG"))
			{
				
				editor.resultBitmap = channelMix(editor.originalBitmap, 0, 127, 0);
			}
			else if(params[0].equals("ChannelMixB"))
			{

				editor.resultBitmap = channelMix(editor.originalBitmap, 0, 0, 127);
			}
			else if(params[0].equals("Edge"))
			{
				editor.resultBitmap = edgeTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Threshold"))
			{
				editor.resultBitmap = thresholdTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Invert"))
			{
				editor.resultBitmap = invertTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Exposure"))
			{
				editor.resultBitmap = exposureTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Solarize"))
			{
				editor.resultBitmap = solarizeTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Mask"))
			{
				editor.resultBitmap = maskTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Tritone"))
			{
				editor.resultBitmap = tritoneTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Pinch"))
			{
				editor.resultBitmap = pinchTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Ripple"))
			{
				editor.resultBitmap = rippleTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Kaleidoscope"))
			{
				editor.resultBitmap = kaleidoscopeTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Circle"))
			{
				editor.resultBitmap = circleTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Water"))
			{
				editor.resultBitmap = waterTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Sphere"))
			{
				editor.resultBitmap = sphereTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Crystallize"))
			{
				editor.resultBitmap = crystallizeTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("ColorHalftone"))
			{
				editor.resultBitmap = colorHalftoneTransformation(editor.originalBitmap);
			}
			else if(params[0].equals("Weave"))
			{
				editor.resultBitmap = weaveTransformation(editor.originalBitmap);
			}
		}catch(FileNotFoundException e)
		{
			// FileNotFoundException extends IOException, so its catch has to come first; both
			// catches only log and let the method return normally.
			Log.d("Error", e.getMessage());

		}catch(IOException e)
		{
			Log.d("Error", e.getMessage());
		}
		return null;
	}
	
	
	/**
	 * This and the similar methods below share one round trip: the array from a_2.a goes with the
	 * bitmap's width and height through the filter's a method, and the returned array becomes a
	 * new ARGB_8888 bitmap of the same size, which needs at least width times height values or
	 * createBitmap throws.
	 */
	private Bitmap colorHalftoneTransformation(Bitmap image) {
		com.a.a.a.f transformation = new com.a.a.a.f();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	/**
	 * No setter is called on this filter before use, unlike the sphere and circle methods.
	 */
	private Bitmap weaveTransformation(Bitmap image) {
		af transformation = new af();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap crystallizeTransformation(Bitmap image) {
		com.a.a.a.j transformation = new com.a.a.a.j();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap sphereTransformation(Bitmap image) {
		com.a.a.a.z transformation = new com.a.a.a.z();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();
		// The value is integer-divided before widening, so a 101-pixel width passes 50.0f, not
		// 50.5f.
		transformation.a((float) (width/2));
		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap waterTransformation(Bitmap image) {
		ae transformation = new ae();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap circleTransformation(Bitmap image) {
		com.a.a.a.e transformation = new com.a.a.a.e();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();
		// width/4 is also integer division: a 203-pixel width passes 50, while the height goes in
		// unchanged as a float.
		transformation.b(width/4);
		transformation.a((float) height);
		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap kaleidoscopeTransformation(Bitmap image) {
		com.a.a.a.r transformation = new com.a.a.a.r();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap rippleTransformation(Bitmap image) {
		com.a.a.a.w transformation = new com.a.a.a.w();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap pinchTransformation(Bitmap image) {
		com.a.a.a.u transformation = new com.a.a.a.u();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap tritoneTransformation(Bitmap image) {
		ad transformation = new ad();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap maskTransformation(Bitmap image) {
		com.a.a.a.t transformation = new com.a.a.a.t();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap solarizeTransformation(Bitmap image) {
		com.a.a.a.y transformation = new com.a.a.a.y();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap exposureTransformation(Bitmap image) {
		com.a.a.a.l transformation = new com.a.a.a.l();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap invertTransformation(Bitmap image) {

		com.a.a.a.q transformation = new com.a.a.a.q();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap thresholdTransformation(Bitmap image) {
		com.a.a.a.aa transformation = new com.a.a.a.aa();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	private Bitmap edgeTransformation(Bitmap image) {

		com.a.a.a.k transformation = new com.a.a.a.k();
		int[] oldPixels = a_2.a(image);
		int width = image.getWidth();
		int height = image.getHeight();

		int[] newPixels = transformation.a(oldPixels, width, height);
		return Bitmap.createBitmap(newPixels, width, height, Config.ARGB_8888);
	}

	/**
	 * Filters one pixel at a time: each pixel is read from the untouched source and written to the
	 * copy, so changed pixels never feed into later ones; a 1000x1000 image costs a million
	 * getPixel and setPixel pairs.
	 */
	private Bitmap channelMix(Bitmap image, int r, int g, int b) {
		// The true argument makes the copy mutable, which setPixel requires.
		Bitmap output = image.copy(Bitmap.Config.ARGB_8888, true);
		ChannelMixFilter transformation = new ChannelMixFilter();

		transformation.setIntoR(r);
		transformation.setIntoG(g);
		transformation.setIntoB(b);

		for(int y = 0; y < image.getHeight(); y++)
		{
			for(int x = 0; x < image.getWidth(); x++)
			{
				int pixelColor = image.getPixel(x, y);
				int newColor = transformation.filterRGB(x, y, pixelColor);
				output.setPixel(x, y, newColor);
			}
		}
		
		return output;
	}

	/**
	 * Same per-pixel loop as channelMix, with a GrayscaleFilter that takes no settings.
	 */
	private Bitmap grayScaleTransformation(Bitmap image) {

		Bitmap newImg = image.copy(Bitmap.Config.ARGB_8888, true);
		GrayscaleFilter transformation = new GrayscaleFilter();
		for(int y = 0; y < image.getHeight(); y++)
		{
			for(int x = 0; x < image.getWidth(); x++)
			{	

				int pixelColor = image.getPixel(x, y);
				int newColor = transformation.filterRGB(x, y, pixelColor);
				newImg.setPixel(x, y, newColor);
			}
		}

		return newImg;
	}
	
	private Bitmap glowLut(Bitmap src){
		com.a.a.a.n glowFilter = new com.a.a.a.n();
		int[] pixels = a_2.a(src) ;
		// the filter works on the pixel array in place; its return value is not used
		glowFilter.a(pixels, src.getWidth(), src.getHeight());
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Config.ARGB_8888);
		
	}

	/**
	 * Each pass's output array feeds the next, so weight counts passes: 3 sharpens three times,
	 * and 0 returns the unfiltered pixels as a new bitmap.
	 */
	private Bitmap sharpen(Bitmap src, int weight) {
		com.a.a.a.x sharpFilter = new com.a.a.a.x();
		int[] pixels = a_2.a(src) ;
		for(int i = 0; i < weight; i++)
		{
			pixels = sharpFilter.a(pixels, src.getWidth(), src.getHeight());
			
		}
		
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Config.ARGB_8888);
		
	}

	@Override
	protected final Object doInBackground(Object ... params) {
		// The cast succeeds only when execute received an actual String[] array, for example new
		// String[]{"Glow"}; otherwise it throws ClassCastException.
		return applyFilter((String[])params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// Runs on the UI thread after doInBackground, so the ImageView is touched here and not
		// from the background thread; the null result is ignored.
		editor.resultImage.setImageBitmap(editor.resultBitmap);
		editor.progressDialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		// Runs on the UI thread just before doInBackground starts.
		editor.progressDialog.show();
	}
}
