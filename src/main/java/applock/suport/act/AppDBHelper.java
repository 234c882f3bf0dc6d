/*
 * Keeps the lock state of each package in a one-table SQLite database. insertApp seeds a row,
 * updateApp changes its state, and getApsHasStateTrue reads back the packages whose state is 1.
 * The package column is the primary key, so each package has at most one row.
 */
package applock.suport.act;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Stores one row per package with its lock state: 1 locked, 0 unlocked.
 */
public class AppDBHelper extends SQLiteOpenHelper {

	public AppDBHelper(Context context) {
		super(context, "applock.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE apps (package TEXT PRIMARY KEY, state INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Adds the package only where it is not stored yet, so a locked app keeps its state.
	 */
	public void insertApp(String packName, int state) {
		ContentValues values = new ContentValues();
		values.put("package", packName);
		values.put("state", state);
		// CONFLICT_IGNORE turns a second insert of the same package into a no-op: insertApp(p, 0)
		// after the row already holds 1 leaves it at 1.
		getWritableDatabase().insertWithOnConflict("apps", null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public void updateApp(String packName, int state) {
		ContentValues values = new ContentValues();
		values.put("state", state);
		// Only changes an existing row; a package that was never inserted is not added, and the
		// update affects zero rows.
		getWritableDatabase().update("apps", values, "package = ?", new String[]{packName});
	}

	public ArrayList<String> getApsHasStateTrue() {
		ArrayList<String> packages = new ArrayList<String>();
		// The "1" is bound as text against an INTEGER column, and SQLite's integer affinity
		// converts it, so rows with state 1 match.
		Cursor c = getReadableDatabase().query("apps", new String[]{"package"}, "state = ?",
				new String[]{"1"}, null, null, null);
		while (c.moveToNext()) {
			packages.add(c.getString(0));
		}
		c.close();
		return packages;
	}
}
