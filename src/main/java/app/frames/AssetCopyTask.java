/*
 * Copies bundled asset images into the app's data folders on a background thread, recording each
 * copied file as a row in the frame or sticker table while a modal horizontal progress dialog is
 * shown. The constructor counts asset entries to size the dialog, opens the store and shows the
 * dialog. doInBackground then copies the frames, then three sticker folders, and finally sets a
 * preference flag. onPostExecute dismisses the dialog and closes the store. The counters
 * frameIndex and stickerIndex supply the database Ids, starting at 1.
 */
package app.frames;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import daldatra.AppConfig;

public final class AssetCopyTask extends AsyncTask
{
	private int totalCount = 0;
	private int copiedCount = 0;
	private AssetManager assets = null;
	private final int bufferSize = 1024;
	private FrameStore store;
	private Context context;
	private ProgressDialog progressDialog;
	/**
	 * Incremented only after a successful insert, so a file that fails to copy does not use up an
	 * Id.
	 */
	private int frameIndex = 1;
	private int stickerIndex = 1;
	
	public AssetCopyTask(Context context)
	{
		this.context = context;
		this.assets = this.context.getAssets();
		// The sum sets the dialog maximum and is the early-exit test in doInBackground. For
		// example, 29 frame files plus stickers/hat with 10 files and stickers/glasses with 8
		// gives 29 + 10 + 8 = 47.
		this.totalCount += this.countAssetFiles("frames");
		this.totalCount += this.countAssetFiles("stickers");		
		this.store = new FrameStore(this.context);
		// The store must be open before doInBackground inserts rows; it stays open until
		// onPostExecute closes it.
		this.store.open();
		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setTitle("Data initialing....");
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.progressDialog.setCancelable(false);
		this.progressDialog.setProgress(0);
		this.progressDialog.setMax(this.totalCount);
		this.progressDialog.show();		
	}
	private int countAssetFiles(String folder)
	{
		try {
			String[] files = this.assets.list(folder);
			if (files != null)
			{
				int count = 0;
				// Count the files in each sub folder; a file, which lists nothing, counts as one
				for(int i = 0; i < files.length; i++) {
					String[] ls = this.assets.list(folder + "/" + files[i]);
					count += Math.max(ls.length, 1);
				}
				return count;				
			}

		} catch (IOException e) {
		}
		// Reached when listing throws or returns null, so the folder adds nothing to the total.
		return 0;
	}
	/**
	 * type is stored as text in the Type column and later matched by FrameStore.loadStickerPaths.
	 * Ids continue from the shared stickerIndex, so they stay consecutive across all sticker
	 * folders.
	 */
	private void copyAssetFolder(int type, String sourceFolder, String targetFolder)
	{
		String[] files = null;
		try {
			files = this.assets.list(sourceFolder);
		} catch (IOException e) {
			Log.d("error", e.getMessage());
		}
		for (String filename : files)
			try {
				InputStream in = this.assets.open(sourceFolder + "/" + filename);
				File outFile = new File(targetFolder, filename);
				OutputStream out = new FileOutputStream(outFile);								
				copyStream(in, out);
				// Update progress
				this.progressDialog.setProgress(this.copiedCount++);
				// insert to database
				this.store.insertSticker(
						String.valueOf(stickerIndex), filename, outFile.getAbsolutePath(), String.valueOf(type));
				
				stickerIndex++;
				
				in.close();
				out.flush();
				out.close();
				
			} catch (IOException e) {
				Log.e("tag", "Failed to copy asset file: " + filename, e);
			}
	}
	/**
	 * Reads in 1024-byte chunks until read returns -1 and writes only the bytes actually read. A
	 * 2500-byte file is written as 1024, 1024 and 452 bytes.
	 */
	private static void copyStream(InputStream in, OutputStream out) throws IOException {
		final byte[] buffer = new byte[1024];
	    for(;;) {
	        final int count = in.read(buffer);
	        if(count == -1) break;
	        out.write(buffer, 0, count);
	    }
	}
	@Override
	protected final Object doInBackground(Object... params) {
		// nothing to copy
		if (this.totalCount == 0)
			return null;
		final String targetFolder = AppConfig.dataFolder;
		String filename = "";
		// Frame files are opened by fixed names v1.png to v29.png rather than by listing the
		// folder. A missing name throws, is logged and is skipped.
		for (int i = 1; i <= 29; i++)
			try {
				filename = "v" + i + ".png";
				InputStream in = this.assets.open("frames" + "/" + filename);
				File outFile = new File(targetFolder, filename);
				OutputStream out = new FileOutputStream(outFile);								
				copyStream(in, out);
				// Update progress
				this.progressDialog.setProgress(this.copiedCount++);
				// insert to database
				this.store.insertFrame(String.valueOf(frameIndex), filename, outFile.getAbsolutePath());
				
				frameIndex++;
				
				in.close();
				out.flush();
				out.close();
				
			} catch (IOException e) {
				Log.e("tag", "Failed to copy asset file: " + filename, e);
			}
		
		// copy stickers
		this.copyAssetFolder(5, "stickers/emoticon", AppConfig.emoticonFolder);
		this.copyAssetFolder(1, "stickers/hat", AppConfig.hatFolder);
		this.copyAssetFolder(2, "stickers/glasses", AppConfig.glassesFolder);
		
		// UPDATE info is copied
		SharedPreferences.Editor editor = AppConfig.preferences.edit();
		// Written only after every copy has been attempted, whether or not each one succeeded.
		editor.putBoolean("isDataCopied", true);
		// commit writes synchronously, so the flag is stored before doInBackground returns.
		editor.commit();
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object params) {
		// Closing ProgressDialog and the store
		this.progressDialog.dismiss();
		this.store.close();
	}
}
