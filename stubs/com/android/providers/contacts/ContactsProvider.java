// Stand-in for the device's contacts provider, which Robolectric lacks: an in-memory table of
// phone entries (_id, name, number) served under the "contacts" authority. A run registers it with
// Robolectric.setupContentProvider(ContactsProvider.class, "contacts").
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.Contacts;

public class ContactsProvider extends ContentProvider {
	private static final String TABLE = "phones";
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("create table " + TABLE + " (" + BaseColumns._ID + " integer primary key autoincrement, "
				+ Contacts.PeopleColumns.NAME + " text, " + Contacts.PhonesColumns.NUMBER + " text)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Every URI reads the one phones table here, whatever its path, while the device's
		// contacts provider routes people, phones and other paths to different data.
		return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(TABLE, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return db.update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete(TABLE, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
