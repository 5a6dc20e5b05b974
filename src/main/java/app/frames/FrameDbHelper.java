/*
 * Defines the SQLite schema for the database "DB_PhotoPictureFrame", version 1: a Frame table and
 * a Sticker table, which adds a Type column. An upgrade drops both tables and recreates them, so
 * stored rows are lost.
 */
package app.frames;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class FrameDbHelper extends SQLiteOpenHelper {
	final FrameStore store;
	private static final String Table = "Frame";
	private static final String Table_Sticker = "Sticker";
	
	public FrameDbHelper(FrameStore store, Context context) {
		super(context, "DB_PhotoPictureFrame", null, 1);
		this.store = store;
		}

		@Override
		public final void onCreate(SQLiteDatabase db) {

			// Id is INTEGER PRIMARY KEY, so inserting an Id that already exists fails instead of
			// adding a second row.
			String CREATE_Table = "CREATE TABLE " + Table
					+ "(Id INTEGER PRIMARY KEY,Name TEXT NOT NULL,Path TEXT NOT NULL)";
			String CREATE_Table_Sticker = "CREATE TABLE " + Table_Sticker
					+ "(Id INTEGER PRIMARY KEY,Name TEXT NOT NULL,Path TEXT NOT NULL,Type TEXT NOT NULL)";
			db.execSQL(CREATE_Table);
			db.execSQL(CREATE_Table_Sticker);
		}

		@Override
		public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			String query = "DROP TABLE IF EXISTS " + Table;
			String query_Sticker = "DROP TABLE IF EXISTS " + Table_Sticker;
			db.execSQL(query);
			db.execSQL(query_Sticker);

			// Recreating the tables here leaves both empty after an upgrade.
			onCreate(db);

		}
}
