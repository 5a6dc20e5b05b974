/*
 * Wraps a writable SQLite database for frame and sticker rows. open() must be called before any
 * insert or load, because the database field is assigned only there; close() closes it through the
 * helper. Both load methods append the Path column to a list owned by the caller, in the order the
 * query returns rows.
 */
package app.frames;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;

public final class FrameStore {
	private SQLiteDatabase database;
	private FrameDbHelper helper;
	private Context context;
	
	public FrameStore(Context context)
	{
		this.context = context;
	}
	/*
	 * INSERT
	 */
	public final long insertFrame(String frameId, String name, String filePath)
	{
		ContentValues values = new ContentValues();
		values.put("Id", frameId);
		values.put("Name", name);
		values.put("Path", filePath);
		// SQLiteDatabase.insert returns the new row id, or -1 on failure such as a duplicate Id,
		// without throwing.
		return this.database.insert("Frame", null, values);
	}
	public final long insertSticker(String stickerId, String name, String path, String type)
	{
		ContentValues values = new ContentValues();
		values.put("Id", stickerId);
		values.put("Name", name);
		values.put("Path", path);
		values.put("Type", type);
		return this.database.insert("Sticker", null, values);
	}	
	public final FrameStore open() {

		// Open database
		try {
			this.helper = new FrameDbHelper(this, this.context);
			// The first call creates the tables through FrameDbHelper.onCreate. On SQLiteException
			// the error is logged and database stays null.
			this.database = this.helper.getWritableDatabase();
		} catch (SQLiteException e) {
			Log.e("Error in Open ", e.getMessage());
		}

		return this;

	}
	public final void loadStickerPaths(int type, ArrayList stickerPathList) {

		// Type is compared as text because it is stored as a string. For example, type 1 becomes
		// Type ='1'.
		String myQuery = "SELECT Path FROM Sticker WHERE Type ='" + type + "'";
		Cursor cur = database.rawQuery(myQuery, null);

		int pathIndex = cur.getColumnIndex("Path");

		try {
			// On an empty result isAfterLast is already true, so the loop adds nothing and the
			// list is left unchanged.
			cur.moveToFirst();

			while (cur.isAfterLast() == false) {
				String path = cur.getString(pathIndex);
				stickerPathList.add(path);
				cur.moveToNext();

			}
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}
		cur.close();
	}
	public final void close() {

		helper.close();
	}
	/**
	 * Any failure is logged and the list keeps the paths added before it.
	 */
	public final void loadFramePaths(ArrayList frameNameList) {

		try {
			Cursor cur = database.rawQuery("SELECT Path FROM Frame", null);

			int pathIndex = cur.getColumnIndex("Path");

			cur.moveToFirst();

			while (cur.isAfterLast() == false) {
				String path = cur.getString(pathIndex);
				frameNameList.add(path);
				cur.moveToNext();
			}
			cur.close();
		} catch (Exception ex) {

			Log.e("Error in get_Frame ", ex.getMessage());
		}

	}
}
