/*
 * Serves the "media" authority to Robolectric's content resolver from one table whose columns
 * follow the media store's image columns. add fills a row the way the media scanner does, taking
 * the display name and bucket from the path. query narrows the result to a single row when the URI
 * ends in a numeric id. openFile uses that row's _data column to open the real file, so an image
 * must exist on disk before it can be read back.
 */
package applicate.app.natureFrame;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/** The host's media store, played in tests by an in-memory SQLite table of images. */
public class MediaStoreProvider extends ContentProvider {
	private SQLiteDatabase db;

	static MediaStoreProvider register() {
		return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	@Override
	public boolean onCreate() {
		// A null path gives an in-memory database, which starts empty for each registered
		// instance.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT,"
				+ " datetaken INTEGER, mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT)");
		return true;
	}

	/** Adds an image file to the store as the media scanner would, and gives its content URI. */
	Uri add(String path, long dateTaken) {
		// The bucket is the name of the file's parent folder: for a/b/c.png it is b, and its hash
		// code is stored as bucket_id.
		String bucket = new File(path).getParentFile().getName();
		ContentValues values = new ContentValues();
		values.put("_data", path);
		values.put("_display_name", path.substring(path.lastIndexOf('/') + 1));
		values.put("datetaken", dateTaken);
		values.put("mime_type", "image/png");
		values.put("bucket_id", bucket.hashCode());
		values.put("bucket_display_name", bucket);
		return insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// A URI that ends in an id, such as .../images/media/2, replaces any selection it was
		// given with a lookup of row 2; other URIs keep the caller's selection and arguments.
		if (uri.getLastPathSegment().matches("\\d+")) {
			selection = "_id = ?";
			selectionArgs = new String[] { uri.getLastPathSegment() };
		}
		return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
	}

	/** The media scanner: Android hands it the file:// output of a camera intent, for a content URI. */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		// The scanned path is stored with the current time as its date taken, so it sorts as the
		// newest image.
		out.putParcelable(Intent.EXTRA_STREAM, add(arg, System.currentTimeMillis()));
		return out;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Cursor cursor = query(uri, new String[] { "_data" }, null, null, null);
		cursor.moveToFirst();
		File file = new File(cursor.getString(0));
		cursor.close();
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The new row's id becomes the URI's last segment, which is the digits that query and
		// openFile look up later.
		return ContentUris.withAppendedId(uri, db.insert("images", null, values));
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
