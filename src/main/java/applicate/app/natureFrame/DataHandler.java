/*
 * Queries MediaStore for images in the bucket named NaturePhoto, newest first by date taken, and
 * turns each row into a MediaData holding its id and file path.
 */
package applicate.app.natureFrame;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains a method to get the gallery images via a cursor.
 */
public class DataHandler {


	/**
	 * Array of string containing Image Columns.
	 */
	public static String[] projectionImage = new String[] {
			MediaStore.MediaColumns._ID, MediaStore.Images.Media.DISPLAY_NAME,
			MediaStore.MediaColumns.DATA,MediaStore.Images.Media.DATE_TAKEN ,MediaStore.MediaColumns.MIME_TYPE, 
			MediaStore.Images.ImageColumns.BUCKET_ID,
			MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME};


	
	public static List<MediaData> onFolderClick(Context context) {
		List<MediaData> gallerydata = new ArrayList<MediaData>();
		Cursor galCursor = null;
		try {
			galCursor = context.getContentResolver()
					.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							projectionImage, "bucket_display_name = 'NaturePhoto'" ,
							null, "datetaken DESC");
			galCursor.moveToFirst();
			for (int i = 0; i < galCursor.getCount(); i++) {
				MediaData galData = new MediaData();
				// Columns 0 and 2 are the _ID and DATA entries of projectionImage, so reordering
				// that array changes what is read here.
				galData.setId(galCursor.getString(0));
				galData.setPath(galCursor.getString(2));
				gallerydata.add(galData);
				galCursor.moveToNext();
			}
		} catch (Exception e) {
		} finally {
			if (galCursor != null) {
				galCursor.close();
			}
		}

		// Any exception, such as a null cursor or a null context, is swallowed, so callers get an
		// empty or partly filled list rather than an error.
		return gallerydata;
	}



}
