/*
 * Opens the app's SQLite database book.db, creates table_book when the file is new, and runs
 * statements against it. Each public method goes through getDatabase, which keeps one helper in
 * static fields under the class lock, so all activities of one application share that helper and
 * its connection. Queries are blocking, and a Cursor from rawQuery belongs to the caller, who must
 * close it.
 */
package com.hor.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用数据库（书架表 table_book）的访问
 */
public class DataUtils {
	private static final String DB_NAME = "book.db";
	/**
	 * The "if not exists" clause lets this statement run even when the table is already in the
	 * file.
	 */
	private static final String CREATE_TABLE_BOOK = "create table if not exists table_book(bookorder integer,iconPath text,bookPath text,bookid text,state integer,iconUrl text,downUrl text,bookdesc text,bookname text,booktype integer,book_progress text,probationrate integer,last_read_time integer,is_local text,book_author text,download_progress integer)";

	private static Context sContext;
	private static SQLiteOpenHelper sHelper;

	private static synchronized SQLiteDatabase getDatabase(Context me) {
		// The application context is the key, so different activities map to the same helper
		// instead of one each.
		Context context = me.getApplicationContext();
		// A different application context replaces the helper, and the old helper is closed first
		// so its connection is released.
		if (sHelper == null || sContext != context) {
			if (sHelper != null) {
				sHelper.close();
			}
			sContext = context;
			// Version 1 with an empty upgrade step: onCreate runs only when the database file is
			// first created.
			sHelper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
				@Override
				public void onCreate(SQLiteDatabase db) {
					db.execSQL(CREATE_TABLE_BOOK);
				}

				@Override
				public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				}
			};
		}
		// The first call opens the file, and that call also runs onCreate when needed.
		return sHelper.getWritableDatabase();
	}

	public static void execSQL(Activity me, String sql, Object[] bindArgs) {
		getDatabase(me).execSQL(sql, bindArgs);
	}

	public static Cursor rawQuery(Activity me, String sql, String... selectionArgs) {
		return getDatabase(me).rawQuery(sql, selectionArgs);
	}

	public static int update(Activity me, String table, ContentValues values,
			String whereClause, String[] whereArgs) {
		return getDatabase(me).update(table, values, whereClause, whereArgs);
	}
}
